package com.lorneren.falldown.entidad;

import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Rectangle;
import com.lorneren.falldown.Preference;

/**
 * Marble whose update moves it by speed times direction on each axis, then aligns its rectangle,
 * its centred circle and a thin strip along its bottom edge with the new position.
 */
public class Canica extends ObjetoDinamico {

	
	public static final float CANICA_ANCHO = 0.7f;
	public static final float CANICA_ALTO = 0.7f;
	float radio=CANICA_ANCHO/2f;
	public Circle circlebounds;
	public Rectangle segmento_inferior;
	/**
	 * Integer arithmetic: a velocity of 3 gives 15 / 2 = 7, not 7.5.
	 */
	public  int CANICA_VELOCIDAD=(Preference.velocity*5)/2;
	public  int CANICA_VELOCIDAD_ENMOVIMIENTO=(Preference.velocity*5)/2;
	public  int CANICA_VELOCIDADY=(Preference.velocity*5)/2;
	public float CANICA_DIRECCIONX = -1;
	public float CANICA_DIRECCIONY = 1;
	public Canica(float x, float y)
	{
		super(x,y,CANICA_ANCHO,CANICA_ALTO);
		circlebounds = new Circle(radio+x,radio+y,radio);
		segmento_inferior = new Rectangle(x,y,CANICA_ANCHO,0.02f);
		
	}
	
	public void update(float deltaTime)
	{
		// Aqui se actualiza la posición según la velocidad
		posicion.add(CANICA_VELOCIDAD*deltaTime* CANICA_DIRECCIONX, CANICA_VELOCIDADY *deltaTime* CANICA_DIRECCIONY);
		// Aqui los limites se actualizan en la posición
		limites.x = posicion.x;
		limites.y= posicion.y;
		// The circle is kept by its centre, so it sits the radius 0.35 up and right of the
		// lower-left position.
		circlebounds.x= posicion.x+radio;
		circlebounds.y=posicion.y+radio;
		segmento_inferior.x=posicion.x;
		segmento_inferior.y=posicion.y;
		segmento_inferior.width = CANICA_ANCHO;
		segmento_inferior.height = 0.02f;
		
	}
	/**
	 * Moves only the position and rectangle; the circle and bottom strip catch up on the next
	 * update.
	 */
	public void SetY(float altura)
	{
		limites.y = altura;
		posicion.y = altura;
	}
	public void SetX(float x)
	{
		limites.x = x;
		posicion.x = x;
	}
	public void reset()
	{
		// Restarts moving right and down from x = 4.65, which with width 0.7 centres the marble on
		// x = 5.
		CANICA_DIRECCIONX = 1;
		CANICA_DIRECCIONY = -1;
		limites.x= 4.65f;
		limites.y= 2.375f;
		posicion.x =4.65f;
		posicion .y= 2.375f;
		
	}
	
	
	
}
