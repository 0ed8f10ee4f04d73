package com.lorneren.falldown.entidad;

public class Vidaextra extends ObjetoDinamico {

		
		public static final float VIDAEXTRA_ANCHO = 0.5f;
		public static final float VIDAEXTRA_ALTO = 0.66f;
		public  int VIDAEXTRA_VELOCIDAD= 1;
		
		public Vidaextra(float x, float y)
		{
			super(x,y,VIDAEXTRA_ANCHO,VIDAEXTRA_ALTO);
				
		}
		/**
		 * Falls straight down: speed 1 over 0.016 s moves it 0.016 units. Only x and y follow.
		 */
		public void update(float deltaTime)
		{
			// Aqui se actualiza la posición según la velocidad
			posicion.add(0, VIDAEXTRA_VELOCIDAD*deltaTime*-1);
			// Aqui los limites se actualizan en la posición
			limites.x = posicion.x;
			limites.y= posicion.y;
			
		}
		
}
