package com.lorneren.falldown;

import com.lorneren.falldown.entidad.Barra;
import com.lorneren.falldown.entidad.Canica;

/**
 * Holds the marble and paddle in a 10 by 15 world and advances them each frame, bouncing the
 * marble off the top, the side walls and the paddle, and returns whether the game is still running
 * or over.
 */
public class World {
	static final int ISGAME_RUNING = 1;
	static final int ISGAME_PAUSED = 2;
	static final int ISGAME_OVER = 3;
	static final int ISGAME_READY = 4;
	static final int ISGAME_ENDLEVEL = 5;
	
	public static final float WORLD_WIDTH = 10;
	public static final float WORLD_HEIGHT = 15;
	
	public Canica canica;
	public Barra barra;
    
	
	public World()
	{
		canica = new Canica(WORLD_WIDTH/2, WORLD_HEIGHT/20);
		barra = new Barra(WORLD_WIDTH / 2f, WORLD_HEIGHT/60, 2f);
		
	}
	public int update(float deltatime)
	{
		
		canica.update(deltatime);
		barra.update(deltatime);
		int estado=ISGAME_RUNING;
		// Below 15 / 60 = 0.25, the paddle's starting height, the marble is lost, and no wall
		// clamping happens on that frame.
		if (canica.posicion.y < WORLD_HEIGHT / 60)
		{
			estado=ISGAME_OVER;
		}
		else
		{
			
			if (canica.posicion.y > WORLD_HEIGHT)
			{
				canica.posicion.y = WORLD_HEIGHT;
				canica.CANICA_DIRECCIONY = -1;
			}
			
			if (canica.posicion.x < WORLD_WIDTH / 10)
			{
				canica.posicion.x = WORLD_WIDTH / 10;
				canica.CANICA_DIRECCIONX = 1;
			}
			
			if (canica.posicion.x > 9.3f)
			{
				canica.posicion.x = 9.3f;
				canica.CANICA_DIRECCIONX = -1;
			}
			// Only the vertical direction flips, so the marble keeps its sideways motion after a
			// paddle hit.
			if(canica.limites.overlaps(barra.limites))
			{
				canica.CANICA_DIRECCIONY=1;
				Assets.playSound(Assets.hitSound);
			}
		}
		
		return estado;
	}
	

	
	

}
