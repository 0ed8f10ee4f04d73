/*
 * Shows the third help page, whose only control is a back arrow leading to
 * gamelocal.asignar_pantalla_inicial. It follows the second help page's pattern: a 320x480 y-up
 * camera, an opaque background pass, a blended pass for the page image and arrow, and an update
 * call at the end of render, so a tap is handled once per frame after drawing.
 */
package com.lorneren.falldown.pantalla;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.lorneren.falldown.Assets;
import com.lorneren.falldown.RapidRollGame;

public class ScreenHelp3 implements Screen {
	RapidRollGame gamelocal;
	OrthographicCamera Guicam2;
	Rectangle backBounds;
	Vector3 touchPoint;
	SpriteBatch batcher2; 
	
	public ScreenHelp3(RapidRollGame game) {
		gamelocal=game;
		Guicam2 = new OrthographicCamera(320, 480);
		Guicam2.position.set(320 / 2, 480 / 2, 0);
		backBounds = new Rectangle(20, 40, 50, 50);
		touchPoint = new Vector3();
		batcher2 = new SpriteBatch();
	}
	
	public void update(float deltaTime) {

		if (Gdx.input.justTouched()) {
			// unproject maps the window pixel, whose y grows downward, into camera space; the
			// 50x50 box at (20, 40) covers the left arrow drawn at that same corner.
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
		batcher2.draw(Assets.help3, 20, 100);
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
}
