package com.lorneren.falldown.entidad;

import com.badlogic.gdx.math.Vector2;

/**
 * Adds velocity and acceleration vectors, both starting at zero, to the base position and bounds.
 */
public class ObjetoDinamico extends Objeto {
	public final Vector2 velocidad = new Vector2();
	public final Vector2 aceleracion =  new Vector2();
	
	
	public ObjetoDinamico(float x, float y, float ancho, float alto)
	{
		super(x,y,ancho,alto);
		
	}
}
