/*
 * Shows the second help page and turns taps on its arrows into screen changes: the left arrow goes
 * to gamelocal.asignar_pantalla_inicial and the right arrow to gamelocal.asignar_pantalla_help3.
 * render draws the page in a fixed 320x480 world with y pointing up, then calls update, so each
 * frame reads input after drawing. dispose frees the screen's own SpriteBatch.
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

public class ScreenHelp2 implements Screen {
	RapidRollGame gamelocal;
	OrthographicCamera Guicam2;
	Rectangle backBounds;
	Rectangle adelanteBounds;
	Vector3 touchPoint;
	SpriteBatch batcher2; 
	
	public ScreenHelp2(RapidRollGame game) {
		gamelocal=game;
		Guicam2 = new OrthographicCamera(320, 480);
		// Centring the camera at (160, 240) puts world x in 0..320 and y in 0..480 from the lower
		// left, the space shared by the draws and the hit rectangles.
		Guicam2.position.set(320 / 2, 480 / 2, 0);
		backBounds = new Rectangle(20, 40, 50, 50);
		adelanteBounds=new Rectangle(250, 40, 50, 50);
		touchPoint = new Vector3();
		batcher2 = new SpriteBatch();
	}
	
	public void update(float deltaTime) {

		if (Gdx.input.justTouched()) {
			Guicam2.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
					0));

			// The else-if means one tap triggers at most one switch; the two boxes, x 20..70 and
			// 250..300, do not overlap.
			if (backBounds.contains(touchPoint.x, touchPoint.y)) {
				Assets.playSound(Assets.clickSound);
				gamelocal.asignar_pantalla_inicial();

				
			}else if (adelanteBounds.contains(touchPoint.x, touchPoint.y)){
				Assets.playSound(Assets.clickSound);
				gamelocal.asignar_pantalla_help3();

				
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
		batcher2.draw(Assets.help2, 17, 90);
		batcher2.draw(Assets.flechaizquierda, 20, 40);
		batcher2.draw(Assets.flechaderecha,256, 40);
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
