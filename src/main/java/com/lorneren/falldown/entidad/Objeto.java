package com.lorneren.falldown.entidad;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

/**
 * Base for world objects: a position and a bounds rectangle, both starting at the given lower-left
 * corner.
 */
public class Objeto {
	public final Vector2 posicion;
	public final Rectangle limites;
	
	public Objeto(float x, float y, float ancho, float alto)
	{
		this.posicion = new Vector2(x,y);
		this.limites= new Rectangle(x,y,ancho,alto);
	}
}
