package com.lorneren.falldown.entidad;

public class Bomba extends ObjetoDinamico {

	public static final float BOMBA_ANCHO = 0.5f;
	public static final float BOMBA_ALTO = 0.66f;
	public  int BOMBA_VELOCIDAD= 1;
	
	public Bomba(float x, float y)
	{
		super(x,y,BOMBA_ANCHO,BOMBA_ALTO);
			
	}
	
	/**
	 * Falls straight down at BOMBA_VELOCIDAD units per second. The bounds keep their construction
	 * size.
	 */
	public void update(float deltaTime)
	{
		// Aqui se actualiza la posición según la velocidad
		posicion.add(0, BOMBA_VELOCIDAD*deltaTime*-1);
		// Aqui los limites se actualizan en la posición
		limites.x = posicion.x;
		limites.y= posicion.y;
		
	}
	
}
