/*
 * Lists the five stored high scores, read from Preference.highscores only once when the screen is
 * built, under a title and beside a back arrow. The constructor formats the lines and fixes one
 * shared left edge that centres the widest line. render draws them each frame and finally calls
 * update, which sends a tap on the arrow to gamelocal.asignar_pantalla_inicial.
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

public class ScreenHighscores implements Screen {
	float xOffset;
	RapidRollGame gamelocal;
	OrthographicCamera Guicam2;
	Rectangle backBounds;
	Vector3 touchPoint;
	SpriteBatch batcher2; 
	String[] highScores;
	
	public ScreenHighscores(RapidRollGame game) {
		xOffset = 0;
		
		gamelocal=game;
		Guicam2 = new OrthographicCamera(320, 480);
		Guicam2.position.set(320 / 2, 480 / 2, 0);
		backBounds = new Rectangle(20, 40, 50, 50);
		touchPoint = new Vector3();
		batcher2 = new SpriteBatch();
		highScores = new String[5];
		
		// Each line reads as the rank, ". " and the stored score, and xOffset ends as the widest
		// width; if that is 100, the step below gives 160 - 50 plus half a space width.
		for (int i = 0; i < 5; i++) {
			highScores[i] = (i + 1) + ". " + Preference.highscores[i];
			xOffset = Math.max(
					Assets.font.getBounds(highScores[i]).width, xOffset);
		}
		// centre the widest line horizontally
		xOffset = 320 / 2 - xOffset / 2 + Assets.font.getSpaceWidth() / 2;
	}
	
	public void update(float deltaTime) {

		if (Gdx.input.justTouched()) {
			Guicam2.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));

			if (backBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				gamelocal.asignar_pantalla_inicial();
					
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
		// 64*5/4 is 80, so the 160-wide title spans x 80..240, centred on the 320-wide view.
		batcher2.draw(Assets.highscorestext, 320 / 2 - 64*5/4, 480 - 130, 160, 18);
		
		float y = 230;
		Assets.font.setColor(toRGB(30,30,30));
		// Walking from index 4 with y rising draws the fifth entry lowest, at y 230, and the first
		// entry highest, four line heights above it.
		for (int i = 4; i >= 0; i--) {
			Assets.font.draw(batcher2, highScores[i], xOffset, y);
			y += Assets.font.getLineHeight();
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
	 * Converts 0..255 channel values to the 0..1 floats Color expects, with full alpha; 30 becomes
	 * about 0.118, a dark grey.
	 */
	public Color toRGB(int r, int g, int b){
		float RED   = r/255f;
		float GREEN = g/255f;
		float BLUE  = b/255f;
		return new Color(RED, GREEN, BLUE, 1f);
	}
}
