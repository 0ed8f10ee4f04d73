package com.lorneren.falldown.entidad;

/**
 * Pairs a user name with a score value for the rank lists.
 */
public class GlobalScore {
	
	public String Usuario = "";
	public double Score = 0;
	
	public GlobalScore(String user, double marcador)
	{
		this.Usuario = user;
		this.Score = marcador;
	}

}
