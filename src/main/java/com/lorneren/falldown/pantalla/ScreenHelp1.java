/*
 * First help page: draws the background and a full help image in a 320 by 480 camera, then checks
 * for a tap on the back arrow, which plays a click and returns to the start screen.
 */
package com.lorneren.falldown.pantalla;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.lorneren.falldown.Assets;
import com.lorneren.falldown.RapidRollGame;

public class ScreenHelp1 implements Screen {

	RapidRollGame gamelocal;
	OrthographicCamera Guicam2;
	Rectangle backBounds;
	Vector3 touchPoint;
	SpriteBatch batcher2;

	public ScreenHelp1(RapidRollGame game) {
		gamelocal=game;
		Guicam2 = new OrthographicCamera(320, 480);
		Guicam2.position.set(160, 240, 0);
		// The back box is 50 by 50 with its corner at (20, 40), the same corner where the left
		// arrow is drawn at its own size.
		backBounds = new Rectangle(20, 40, 50, 50);
		touchPoint = new Vector3();
		batcher2 = new SpriteBatch();
		
	}
	public void update(float deltaTime){
		if (Gdx.input.justTouched()) {
            Guicam2.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(),
                    0));
            // The method returns right after switching screens.
            if (backBounds.contains(touchPoint.x, touchPoint.y)) {
            	Assets.playSound(Assets.clickSound);
            	gamelocal.asignar_pantalla_inicial();
				return;
			}
		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        Guicam2.update();
        batcher2.setProjectionMatrix(Guicam2.combined);
        // Blending is off only for the opaque background pass; the help art and arrow are drawn in
        // a second pass with blending on.
        batcher2.disableBlending();
        batcher2.begin();
        batcher2.draw(Assets.background, 0, 0, 320, 480);
        batcher2.end();
        
        
        batcher2.enableBlending();
        batcher2.begin();
        batcher2.draw(Assets.help1, 0, 0);
        batcher2.draw(Assets.flechaizquierda, 20, 40);
        batcher2.end();
        // Input is read after drawing, so a back tap switches screens once this frame is already
        // drawn.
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
		// Releases the only batch this screen creates.
		batcher2.dispose();
	}

}
