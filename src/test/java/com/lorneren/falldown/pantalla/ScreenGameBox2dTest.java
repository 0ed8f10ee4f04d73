/*
 * Opens ScreenGameBox2d through the menu's Play button and drives its real physics world frame by
 * frame. Private lists and a private method are reached by reflection to place bodies where a test
 * needs them. The contact flags are static, so setUp clears them before each test. A tap at the
 * window centre starts a run from the ready state.
 */
package com.lorneren.falldown.pantalla;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.lorneren.falldown.Headless;
import com.lorneren.falldown.Preference;
import com.lorneren.falldown.RapidRollGame;
import com.lorneren.falldown.entidad.Plataforma;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;

/** The game, driving the real Box2D world of the screen that the menu's Play opens. */
public class ScreenGameBox2dTest {
	RapidRollGame game;
	ScreenGameBox2d screen;

	@Before
	public void setUp() {
		Headless.setUp();
		game = Headless.startGame();
		// A flag left true by an earlier test would act on the first frame of this one.
		ScreenGameBox2d.BALL_PULVERIZING = false;
		ScreenGameBox2d.COLISION_BARRA_BOLA = false;
		ScreenGameBox2d.VIDA_EXTRA_CAPTURADA = false;
		// Coordinates are 320x480 window pixels with y pointing down, as Headless takes them.
		Headless.tap(game, 160, 192);
		screen = (ScreenGameBox2d) game.getScreen();
	}

	@SuppressWarnings("unchecked")
	<T> ArrayList<T> lista(String nombre) throws Exception {
		// Fields are looked up by name, so renaming one breaks the tests only at run time.
		Field campo = ScreenGameBox2d.class.getDeclaredField(nombre);
		campo.setAccessible(true);
		return (ArrayList<T>) campo.get(screen);
	}

	Body bola() throws Exception {
		// The ball is taken to be the first body in that list.
		return this.<Body> lista("boxes").get(0);
	}

	Body generarVidaExtra() throws Exception {
		Method generar = ScreenGameBox2d.class.getDeclaredMethod("Generar_Vida_Extra");
		generar.setAccessible(true);
		generar.invoke(screen);
		// Returns the first extra life, which is the one just made only while the list was empty.
		return this.<Body> lista("vidasextra").get(0);
	}

	void empezar() {
		Headless.tap(game, 160, 240);
	}

	@Test
	public void aTapOnReadyStartsTheRunWithSevenFreshRows() throws Exception {
		assertEquals(ScreenGameBox2d.ISGAME_READY, screen.gamestate);
		ArrayList<Plataforma> plataformas = lista("plataformas");
		// The first bar is moved off its row before the start, and the checks below show that its
		// old place is not kept.
		plataformas.get(0).barra.setTransform(3, 5.5f, 0);
		empezar();
		assertEquals(ScreenGameBox2d.ISGAME_RUNING, screen.gamestate);
		assertEquals(14, plataformas.size());
		for (int i = 0; i < 14; i++)
			assertEquals(i / 2 * 2, plataformas.get(i).barra.getPosition().y, 0);
	}

	@Test
	public void landingOnEitherBarOfARowScoresTen() throws Exception {
		empezar();
		ArrayList<Plataforma> plataformas = lista("plataformas");
		// index 2 is the first bar of the second row, index 3 its partner
		for (int i = 2; i <= 3; i++) {
			Body barra = plataformas.get(i).barra;
			// The ball is stopped, so it falls from rest 0.9 units above the bar.
			bola().setLinearVelocity(0, 0);
			bola().setTransform(barra.getPosition().x, barra.getPosition().y + 0.9f, 0);
			// Clears the flag so that only a contact made in this loop counts.
			ScreenGameBox2d.COLISION_BARRA_BOLA = false;
			int antes = game.score;
			// Stops at the first change of score, after at most 30 frames (half a second at 1/60 s
			// a frame).
			for (int f = 0; f < 30 && game.score == antes; f++)
				game.render();
			assertEquals(antes + 10, game.score);
		}
	}

	@Test
	public void theArrowKeysMoveTheBallLeftAndRight() throws Exception {
		empezar();
		bola().setTransform(5, 7, 0);
		float x = bola().getPosition().x;
		screen.keyDown(Input.Keys.LEFT);
		Headless.frames(game, 5);
		screen.keyUp(Input.Keys.LEFT);
		assertTrue(bola().getPosition().x < x);
		x = bola().getPosition().x;
		screen.keyDown(Input.Keys.RIGHT);
		Headless.frames(game, 5);
		screen.keyUp(Input.Keys.RIGHT);
		assertTrue(bola().getPosition().x > x);
		// late in a long game the right key, like the left, still drives the ball down
		screen.elapsedtime = 1000;
		screen.keyDown(Input.Keys.RIGHT);
		screen.updateruning(1 / 60f);
		screen.keyUp(Input.Keys.RIGHT);
		assertTrue(bola().getLinearVelocity().y < 0);
	}

	@Test
	public void theSawBurstsTheBallShakesTheCameraAndCostsALifeThenTheGame() throws Exception {
		empezar();
		// Puts the ball near the top of the screen, where the test expects it to be lost.
		bola().setTransform(5, 14.2f, 0);
		boolean movida = false;
		for (int f = 0; f < 6; f++) {
			game.render();
			// Any frame whose camera position differs from the rest position (5, 7.5, 0) counts as
			// a shake.
			movida |= !screen.Guicam.position.equals(new Vector3(5, 7.5f, 0));
		}
		assertTrue(movida);
		assertEquals(2, screen.vidas);
		assertEquals(ScreenGameBox2d.ISGAME_READY, screen.gamestate);
		// After 40 more frames the camera is expected back on its rest position.
		Headless.frames(game, 40);
		assertEquals(new Vector3(5, 7.5f, 0), screen.Guicam.position);

		// With one life left, the next loss ends the game.
		screen.vidas = 1;
		empezar();
		bola().setTransform(5, 14.2f, 0);
		Headless.frames(game, 6);
		assertEquals(ScreenGameBox2d.ISGAME_OVER, screen.gamestate);
		verify(Headless.ads).showAds(true);
		// Exactly one ranked entry, equal to the final score, shows the score was submitted once,
		// at game over.
		game.refreshScores();
		assertEquals(1, RapidRollGame.scoreloopGlobalRanks.size());
		assertEquals(game.score, RapidRollGame.scoreloopGlobalRanks.get(0).Score, 0);
	}

	@Test
	public void playAgainStoresTheScoreAndRestartsWithTenPointsAndThreeLives() {
		// The state is set directly, so no run is played.
		screen.gamestate = ScreenGameBox2d.ISGAME_OVER;
		screen.vidas = 1;
		game.score = 500;
		// The Play Again button sits at the centre; the score goes into the high scores before it
		// is reset.
		Headless.tap(game, 160, 240);
		assertEquals(500, Preference.highscores[0]);
		assertEquals(10, game.score);
		assertEquals(3, screen.vidas);
		assertEquals(ScreenGameBox2d.ISGAME_READY, screen.gamestate);
	}

	@Test
	public void pauseByTheTopRightBoxAndResumeByATap() {
		empezar();
		// This tap falls on the pause box at the top right of the window.
		Headless.tap(game, 294, 32);
		assertEquals(ScreenGameBox2d.ISGAME_PAUSED, screen.gamestate);
		Headless.tap(game, 160, 240);
		assertEquals(ScreenGameBox2d.ISGAME_RUNING, screen.gamestate);
	}

	@Test
	public void anExtraLifeCaughtByTheBallGivesOneMoreLife() throws Exception {
		empezar();
		Body vida = generarVidaExtra();
		bola().setTransform(5, 7, 0);
		// Placed 0.8 units above the ball, so the two touch within a few frames.
		vida.setTransform(5, 7.8f, 0);
		Headless.frames(game, 10);
		assertEquals(4, screen.vidas);
		assertEquals(0, lista("vidasextra").size());
	}

	@Test
	public void newRowsMakeNoSecondExtraLifeWhileOneIsInPlay() throws Exception {
		empezar();
		Body vida = generarVidaExtra();
		ArrayList<Body> vidas = lista("vidasextra");
		ArrayList<Plataforma> plataformas = lista("plataformas");
		for (int fila = 0; fila < 40; fila++) {
			vida.setTransform(5, 7, 0);
			// On each pass the life and the ball are put back, and the first bar with an id above
			// 7 is moved to y 14.5 before the frame runs.
			bola().setTransform(1, 7, 0);
			for (Plataforma plataforma : plataformas)
				if (plataforma.id_plataforma > 7) {
					plataforma.barra.setTransform(3, 14.5f, 0);
					break;
				}
			game.render();
		}
		assertEquals(1, vidas.size());
		assertEquals(vida, vidas.get(0));
	}
}
