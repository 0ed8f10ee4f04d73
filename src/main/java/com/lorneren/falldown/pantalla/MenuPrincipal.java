/*
 * Main menu screen: each frame it draws the background, title, a translucent panel and the menu
 * buttons in a 10 by 15 world-unit camera, then polls for a tap. A tap is unprojected into those
 * world units and tested against one hit box per button in a fixed order, to switch screens
 * through the game object, quit, or toggle sound. The sound icon drawn follows the shared sound
 * preference, which the same tap handler flips.
 */
package com.lorneren.falldown.pantalla;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.lorneren.falldown.Assets;
import com.lorneren.falldown.Preference;
import com.lorneren.falldown.RapidRollGame;
import com.lorneren.falldown.entidad.GlobalScore;

public class MenuPrincipal implements Screen {
	RapidRollGame gamelocal;
	OrthographicCamera Guicam;
	private SpriteBatch batch;
	public Rectangle helplimites, settingslimites, highscoreslimites, playlimites, soundlimites, quitlimites;
	Vector3 touchpoint;
	
	public MenuPrincipal(RapidRollGame game){
		gamelocal = game;
		// The camera is 10 by 15 units and centred at (5, 7.5), so world (0,0) is the bottom-left
		// corner and every rectangle and draw call in this class uses that space.
		Guicam = new OrthographicCamera(10, 15);
		Guicam.position.set(5, 7.5f, 0);
		batch = new SpriteBatch();
		// Menu hit boxes start 1.75 apart but are 1.77 tall, so neighbours overlap by 0.02.
		// The checks in update() are one else-if chain, so a touch in that band fires only the
		// first button checked.
		helplimites = new Rectangle(1, 3,  9, 1.77f);
		settingslimites = new Rectangle(1, 4.75f , 9, 1.77f);
		highscoreslimites = new Rectangle(1, 6.5f, 9, 1.77f);
		playlimites = new Rectangle(1, 8.25f, 9, 1.77f);
		// The sound and quit boxes are 2 by 2, larger than the 1 by 1 icons drawn at (1, 1.5) and
		// (8, 1.5), so the tap area surrounds each icon.
		soundlimites = new Rectangle(0.5f,1,2,2);
		quitlimites = new Rectangle(7.5f,1,2,2);
		touchpoint = new Vector3();
	}
	@Override
	public void render(float deltaTime) {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        Guicam.update();
        batch.setProjectionMatrix(Guicam.combined);
        
        batch.begin();
        batch.disableBlending();
        // The opaque background is drawn with blending off; blending is turned back on for the
        // sprites with transparent pixels that follow.
        batch.draw(Assets.background, 0, 0, 10, 15);
        batch.enableBlending();
        
        batch.draw(Assets.titulorapidroll, 0.875f, 11.6f, 8.25f, 2.34f);
        batch.draw(Assets.fondogristrasparente, 0.5f, 2.2f, 9, 9);
        batch.draw(Assets.help, 1.55f, 3.25f, 7f, 1.45f);
        batch.draw(Assets.settings, 1.5f, 5f, 7, 1.45f);
        batch.draw(Assets.highscores, 1.5f, 6.75f, 7, 1.45f);
        batch.draw(Assets.play, 1.5f, 8.5f, 7, 1.45f);
        
        if(Preference.soundEnabled) 
        	batch.draw(Assets.soundon, 1, 1.5f, 1, 1);
        else 
        	batch.draw(Assets.soundoff, 1, 1.5f, 0.7f, 1);
        
        batch.draw(Assets.quit, 8f, 1.5f, 1, 1);
        batch.end();
        // Input is polled only after this frame's draw calls have been submitted.
        update();
	}
	public void update(){
		Input input = Gdx.app.getInput();
		
		if(input.justTouched()){
			// unproject turns the touch's screen pixels (y down) into camera world units (y up),
			// writing the result back into touchpoint.
			Guicam.unproject(touchpoint.set(input.getX(), input.getY(), 0));
			if(playlimites.contains(touchpoint.x,touchpoint.y))
			{
				gamelocal.asignar_pantalla();
			}
			else if(quitlimites.contains(touchpoint.x,touchpoint.y))
			{
				Gdx.app.exit();
			}
			else if(highscoreslimites.contains(touchpoint.x,touchpoint.y))
			{
				gamelocal.asignar_pantalla_highscores();
			}
			else if(helplimites.contains(touchpoint.x,touchpoint.y))
			{
				// Help refreshes the global score list and logs its size and each entry's user and
				// score before switching to the second help screen; the size is also kept in
				// cantidad_scores.
				gamelocal.refreshScores();
				Gdx.app.log("", ""+RapidRollGame.scoreloopGlobalRanks.size());
				cantidad_scores = RapidRollGame.scoreloopGlobalRanks.size();
				for(int j=0;j<RapidRollGame.scoreloopGlobalRanks.size();j++){
					GlobalScore valgorank = RapidRollGame.scoreloopGlobalRanks.get(j);
					Gdx.app.log(valgorank.Usuario, ""+valgorank.Score);
				}
				gamelocal.asignar_pantalla_help2();
			}
			else if(settingslimites.contains(touchpoint.x,touchpoint.y))
			{
				gamelocal.asignar_pantalla_settings();
			}
			else if(soundlimites.contains(touchpoint.x,touchpoint.y))
			{
				// Flipping the preference also plays or pauses the music so audio matches the new
				// setting; render picks the matching icon on the next frame.
				Preference.soundEnabled=!Preference.soundEnabled;
				if(Preference.soundEnabled)
					Assets.music.play();
				else
					Assets.music.pause();
					
			}
		}
	}
	/**
	 * Holds 5 until the help button overwrites it with the number of global ranks.
	 */
	int cantidad_scores=5;
	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		// Only the batch created in the constructor is released here.
		batch.dispose();
	}
	Matrix4 projection;
}
