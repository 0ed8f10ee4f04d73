/*
 * Lets the player pick a speed and switch vibration and accelerometer use, writing each choice
 * straight into static fields of Preference. update maps a tap to one rectangle: it flips
 * Preference.vibrate or Preference.useAcelerometer, sets Preference.velocity to 1, 2 or 3, or
 * leaves through gamelocal.asignar_pantalla_inicial. render draws every option circle and lays a
 * check mark over those matching the current Preference values, so a change shows on the next
 * frame; it calls update last.
 */
package com.lorneren.falldown.pantalla;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.lorneren.falldown.Assets;
import com.lorneren.falldown.Preference;
import com.lorneren.falldown.RapidRollGame;

public class ScreenSettings implements Screen {
	RapidRollGame gamelocal;
	OrthographicCamera Guicam2;
	Rectangle backBounds;
	Rectangle slowBounds;
	Rectangle mediumBounds;
	Rectangle fastBounds;
	Rectangle vibrateBounds;
	Rectangle useacelerometerBounds;
	Vector3 touchPoint;
	SpriteBatch batcher2;
	float xOffset;
	String[] highScores;

	public ScreenSettings(RapidRollGame game) {
		xOffset = 0;

		this.gamelocal = game;
		this.Guicam2 = new OrthographicCamera(320, 480);
		this.Guicam2.position.set(320 / 2, 480 / 2, 0);
		this.backBounds = new Rectangle(20, 40, 50, 50);
		// Written as 480 minus the distance from the top because camera y grows upward. The speed,
		// vibration and accelerometer boxes match the circles drawn in render.
		this.slowBounds = new Rectangle(120, 480 - 136, 16, 16);
		this.mediumBounds = new Rectangle(120, 480 - 166, 16, 16);
		this.fastBounds = new Rectangle(120, 480 - 196, 16, 16);
		this.vibrateBounds = new Rectangle(255, 480 - 276, 16, 16);
		this.useacelerometerBounds = new Rectangle(255, 480 - 336, 16, 16);

		this.touchPoint = new Vector3();
		this.batcher2 = new SpriteBatch();

	}

	public void update(float deltaTime) {

		if (Gdx.input.justTouched()) {
			Guicam2.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));

			// Checks run in order and stop at the first hit; none of the six boxes overlap, so a
			// tap acts on at most one option.
			if (backBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				gamelocal.asignar_pantalla_inicial();

			}else if (vibrateBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				
				// Each tap flips the flag, so two taps inside the box return it to its starting
				// value.
				if (Preference.vibrate){
					Preference.vibrate=false;
				}else{
					Preference.vibrate=true;
				}
		
			}else if (useacelerometerBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				if (Preference.useAcelerometer){
					Preference.useAcelerometer=false;
				}else{
					Preference.useAcelerometer=true;
				}
			
				
			}else if (slowBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				// The speed choices are exclusive values of a single field, unlike the two
				// independent flags above; a tap on another speed circle replaces the earlier
				// choice.
				Preference.velocity = 1;

			}else if (mediumBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				Preference.velocity = 2;

			}else if (fastBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				Preference.velocity = 3;

			}

		}

	}

	@Override
	public void render(float delta) {
         Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
         
         Guicam2.update();
		batcher2.setProjectionMatrix(Guicam2.combined);
		batcher2.disableBlending();
		batcher2.begin();
		batcher2.draw(Assets.background, 0, 0, 320, 480);
		batcher2.end();
		
		
		batcher2.enableBlending();
		batcher2.begin();
		batcher2.draw(Assets.settingstext, 320/2-32*4/2, 480-60, 128, 17);
		
		// texto speed small
		batcher2.draw(Assets.manchanaranjaextragrande, 30, 480 - 235, 152, 125);
		//texto vibraction
		batcher2.draw(Assets.manchanaranjagrande,25 , 480-295, 266, 48);
		//Speed
		Assets.font.setColor(toRGB(30,30,30));
		// SLOW at y 360 sits level with the top of the slow box, which spans 344..360; MEDIUM and
		// FAST follow the same 30-unit step as their boxes.
		Assets.font.draw(batcher2, "SLOW", 50, 480 - 120);
		Assets.font.draw(batcher2, "MEDIUM", 50, 480 - 150);
		Assets.font.draw(batcher2, "FAST", 50, 480 - 180);
		//Vibraction
		Assets.font.draw(batcher2, "VIBRATION", 40, 480-260);
		//Accelerometer
		Assets.font.draw(batcher2, "ACCELEROMETER", 40, 480-320);
		
		//Speed
		batcher2.draw(Assets.circuloseleccion, 255, 480-276, 16, 16);
		// These positions repeat the rectangles built in the constructor; moving a circle here
		// without moving its rectangle would leave its tap area behind.
		batcher2.draw(Assets.circuloseleccion, 120, 480 - 136, 16, 16);
		batcher2.draw(Assets.circuloseleccion, 120, 480 - 166, 16, 16);
		batcher2.draw(Assets.circuloseleccion, 120, 480 - 196, 16, 16);
		batcher2.draw(Assets.circuloseleccion, 255, 480-336, 16, 16);
		//vibration
		if (Preference.vibrate){
			// The 20-wide check mark shares the 16-wide circle's lower-left corner, so it
			// overhangs 4 units to the right.
			batcher2.draw(Assets.palomita, 255, 480-276, 20, 16);
		}
		if (Preference.useAcelerometer){
			batcher2.draw(Assets.palomita, 255, 480-336, 20, 16);
		}
		// A velocity other than 1, 2 or 3 matches no case, so no speed circle gets a check mark.
		switch (Preference.velocity) {
		case 1:
			batcher2.draw(Assets.palomita, 120, 480 - 136, 20, 16);
			break;
		case 2:
			batcher2.draw(Assets.palomita, 120, 480 - 166, 20, 16);

			break;
		case 3:
			batcher2.draw(Assets.palomita, 120, 480 - 196, 20, 16);
			break;

		}
		
		batcher2.draw(Assets.flechaizquierda, 20, 40);
		batcher2.end();
		
		
		update(delta);

	}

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
		batcher2.dispose();
	}
	/**
	 * Same 0..255 to 0..1 conversion as the high-score screen; toRGB(30,30,30) yields about 0.118
	 * per channel at full alpha.
	 */
	public Color toRGB(int r, int g, int b){
		float RED   = r/255f;
		float GREEN = g/255f;
		float BLUE  = b/255f;
		return new Color(RED, GREEN, BLUE, 1f);
	}
}
