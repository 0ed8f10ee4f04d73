package com.lorneren.falldown.entidad;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * Groups Box2D bodies for one platform with its id; the constructor puts the given body in two
 * slots.
 */
public class Plataforma {
	
	public int id_plataforma;
	public Body barraizquierda;
	public Body barraderecha;
	public Body barra;
	
	public Plataforma(Body barrita, int id_plataforma)
	{
		this.barra = barrita;
		this.barraizquierda = barrita;
		this.id_plataforma=id_plataforma;
	}

}
