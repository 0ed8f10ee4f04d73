package com.lorneren.falldown.entidad;

import com.badlogic.gdx.math.Rectangle;
import com.lorneren.falldown.Preference;

/**
 * Paddle that moves on each update by fixed speeds times direction, then brings its bounds and a
 * thin strip along its top edge in line with the new position.
 */
public class Barra extends ObjetoDinamico {
	public static final float BARRA_VELOCIDADH = 0;
	/**
	 * Static, so each new paddle overwrites the one width shared by all paddles and used by the
	 * top strip and by reset.
	 */
	public static  float BARRA_ANCHO = 4f;
	public static final float BARRA_ALTO = 0.375f;
	/**
	 * Read once when the class is initialized; later changes to Preference.velocity do not reach
	 * it.
	 */
	public static final float BARRA_VELOCIDADV = Preference.velocity;
	public float BARRA_DIRECCIONX = -1;
	public float BARRA_DIRECCIONY = 1;
	public Rectangle segmento_superior;
	float inclinationh;
	float inclinationv;
	public Barra(float x, float y,float ancho)
	{
		super(x,y,ancho,BARRA_ALTO);
		segmento_superior = new Rectangle(x,y+BARRA_ALTO,BARRA_ANCHO,0.02f);
		BARRA_ANCHO = ancho;
	}
	public void update(float deltaTime)
	{
		// Aqui se actualiza la posición según la velocidad
		posicion.add(BARRA_VELOCIDADH*deltaTime*BARRA_DIRECCIONX, BARRA_VELOCIDADV * deltaTime*BARRA_DIRECCIONY);
		// Aqui los limites se actualizan en la posición
		limites.x = posicion.x;
		limites.y= posicion.y;
		segmento_superior.x=posicion.x;
		segmento_superior.y=posicion.y+BARRA_ALTO;
		segmento_superior.width = BARRA_ANCHO;
		segmento_superior.height = 0.02f;
		
	}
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
		// Centres the paddle on x = 5: with width 4 its left edge lands at 5 - 2 = 3.
		limites.x= 5f -(BARRA_ANCHO/2f);
		limites.y= 2f;
		posicion.x =5f-(BARRA_ANCHO/2f);
		posicion .y= 2f;
		
	}
	

}
