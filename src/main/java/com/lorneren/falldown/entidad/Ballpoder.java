package com.lorneren.falldown.entidad;

public class Ballpoder extends ObjetoDinamico {
	
	public static final float BALLPODER_ANCHO = 0.5f;
	public static final float BALLPODER_ALTO = 0.5f;
	public  int BALLPODER_VELOCIDAD= 1;
	
	public Ballpoder(float x, float y)
	{
		super(x,y,BALLPODER_ANCHO,BALLPODER_ALTO);
			
	}
	/**
	 * Falls straight down: speed 1 over 0.5 s moves it 0.5 units. The bounds keep their size.
	 */
	public void update(float deltaTime)
	{
		// Aqui se actualiza la posición según la velocidad
		posicion.add(0, BALLPODER_VELOCIDAD*deltaTime*-1);
		// Aqui los limites se actualizan en la posición
		limites.x = posicion.x;
		limites.y= posicion.y;
		
	}
}
