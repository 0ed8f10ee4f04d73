package com.lorneren.falldown.entidad;

/**
 * Block of fixed size 1 by 0.5 with a colour code and an elapsed-time counter starting at zero.
 */
public class ladrillo extends Objeto {

	public static final float LADRILLO_ANCHO = 1f;
	public static final float LADRILLO_ALTO = 0.5f;
	public float timeelapsed;
	public int color;
	public ladrillo(float x, float y, int Color)
	{
		super(x,y,LADRILLO_ANCHO,LADRILLO_ALTO);
		color = Color; 
		timeelapsed=0;
	}
	
}
