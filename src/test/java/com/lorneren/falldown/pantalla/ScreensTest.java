/*
 * Each test starts a freshly created game on the main menu and moves between the menu, high
 * scores, settings and help screens by tapping fixed window pixels. The tap points follow the
 * button positions, so moving a button means updating them. Some tests put mock batches into
 * screens to check what is drawn or disposed.
 */
package com.lorneren.falldown.pantalla;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.lorneren.falldown.Assets;
import com.lorneren.falldown.Headless;
import com.lorneren.falldown.Preference;
import com.lorneren.falldown.RapidRollGame;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;

/** The menu, settings, high scores and help screens, through the game as the launcher starts it. */
public class ScreensTest {
	RapidRollGame game;

	@Before
	public void setUp() {
		Headless.setUp();
		game = Headless.startGame();
	}

	@Test
	public void startsOnTheMenuWithTheMusicOn() {
		assertTrue(game.getScreen() instanceof MenuPrincipal);
		// Assets.music is a mock from the mocked audio, and create started it because setUp leaves
		// sound on.
		verify(Assets.music).play();
	}

	@Test
	public void menuPlayOpensTheGameWithAdsHidden() {
		Headless.tap(game, 160, 192);
		assertTrue(game.getScreen() instanceof ScreenGameBox2d);
		verify(Headless.ads).showAds(false);
	}

	@Test
	public void menuHelpOpensPageTwoThenThreeAndBackToTheMenu() {
		Headless.tap(game, 160, 355);
		assertTrue(game.getScreen() instanceof ScreenHelp2);
		// Nothing has been submitted, so opening help leaves the global rank list empty.
		assertTrue(RapidRollGame.scoreloopGlobalRanks.isEmpty());
		Headless.tap(game, 275, 415);
		assertTrue(game.getScreen() instanceof ScreenHelp3);
		Headless.tap(game, 45, 415);
		assertTrue(game.getScreen() instanceof MenuPrincipal);
	}

	@Test
	public void menuOpensHighscoresAndSettingsAndTheirBackArrowsReturn() throws Exception {
		// The menu's private batch is swapped for a mock, so its disposal on leaving the menu can
		// be verified.
		Field campo = MenuPrincipal.class.getDeclaredField("batch");
		campo.setAccessible(true);
		SpriteBatch batch = mock(SpriteBatch.class);
		campo.set(game.getScreen(), batch);
		Headless.tap(game, 160, 243);
		assertTrue(game.getScreen() instanceof ScreenHighscores);
		verify(batch).dispose();
		Headless.tap(game, 45, 415);
		assertTrue(game.getScreen() instanceof MenuPrincipal);
		Headless.tap(game, 160, 301);
		assertTrue(game.getScreen() instanceof ScreenSettings);
	}

	@Test
	public void soundButtonFlipsSoundAndTheMusic() {
		// Clears the play() made by create, so the later check counts only the toggle's call.
		clearInvocations(Assets.music);
		// A tap on the same spot turns sound off and then back on.
		Headless.tap(game, 48, 416);
		assertFalse(Preference.soundEnabled);
		verify(Assets.music).pause();
		Headless.tap(game, 48, 416);
		assertTrue(Preference.soundEnabled);
		verify(Assets.music).play();
	}

	@Test
	public void settingsSetTheSpeedFlipTheTogglesAndGoBack() {
		Headless.tap(game, 160, 301);
		// The speed choices sit 30 pixels apart: y 128, 158 and 188 give velocity 1, 2 and 3.
		Headless.tap(game, 128, 188);
		assertEquals(3, Preference.velocity);
		Headless.tap(game, 128, 158);
		assertEquals(2, Preference.velocity);
		Headless.tap(game, 128, 128);
		assertEquals(1, Preference.velocity);
		// setUp leaves vibrate and the accelerometer off, so each tap here turns one on.
		Headless.tap(game, 263, 268);
		assertTrue(Preference.vibrate);
		Headless.tap(game, 263, 328);
		assertTrue(Preference.useAcelerometer);
		ScreenSettings settings = (ScreenSettings) game.getScreen();
		// Draw calls are checked with the batch's y-up coordinates, not the window pixels used for
		// taps.
		settings.batcher2 = mock(SpriteBatch.class);
		game.render();
		verify(settings.batcher2).draw(Assets.circuloseleccion, 255f, 144f, 16f, 16f);
		verify(settings.batcher2).draw(Assets.palomita, 255f, 144f, 20f, 16f);
		Headless.tap(game, 263, 328);
		assertFalse(Preference.useAcelerometer);
		Headless.tap(game, 45, 415);
		assertTrue(game.getScreen() instanceof MenuPrincipal);
	}

	@Test
	public void highscoresListTheStoredFive() {
		Preference.highscores = new int[] { 90, 70, 50, 30, 10 };
		Headless.tap(game, 160, 243);
		ScreenHighscores screen = (ScreenHighscores) game.getScreen();
		// Each line has the form "place. score", in the table's order.
		assertArrayEquals(new String[] { "1. 90", "2. 70", "3. 50", "4. 30", "5. 10" }, screen.highScores);
	}

	@Test
	public void aScoreSavedOnExitIsBackAfterLoad() {
		Preference.highscores = new int[] { 90, 70, 50, 30, 10 };
		game.score = 60;
		// dispose adds the current score and saves the table: 60 lands third and 10 drops out.
		game.dispose();
		// The table is zeroed so the values checked below can only have come from the file.
		Preference.highscores = new int[] { 0, 0, 0, 0, 0 };
		Preference.load();
		assertArrayEquals(new int[] { 90, 70, 60, 50, 30 }, Preference.highscores);
	}
}
