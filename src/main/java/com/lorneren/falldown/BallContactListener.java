package com.lorneren.falldown;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.lorneren.falldown.pantalla.ScreenGameBox2d;

/**
 * Raises the game screen's flags when the ball ("bola") first touches a bar ("plataformanormal")
 * or an extra life ("vidaextra"); the screen reads and clears them on its next frame.
 */
public class BallContactListener implements ContactListener {

	@Override
	public void beginContact(Contact contact) {
		Object a = contact.getFixtureA().getBody().getUserData();
		Object b = contact.getFixtureB().getBody().getUserData();
		if (bolaToca(a, b, "plataformanormal"))
			ScreenGameBox2d.COLISION_BARRA_BOLA = true;
		if (bolaToca(a, b, "vidaextra"))
			ScreenGameBox2d.VIDA_EXTRA_CAPTURADA = true;
	}

	private boolean bolaToca(Object a, Object b, String otro) {
		return ("bola".equals(a) && otro.equals(b)) || ("bola".equals(b) && otro.equals(a));
	}

	@Override
	public void endContact(Contact contact) {
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}
}
