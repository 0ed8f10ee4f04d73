package com.lorneren.falldown;

import static org.mockito.Mockito.RETURNS_MOCKS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.graphics.GL11;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.lorneren.falldown.stubs.LeaderboardStandIn;

import org.junit.Assume;

/**
 * Runs the game with no window: real natives and files, mocks for the window, GL, audio and input.
 * Taps are given in 320x480 window pixels, y down.
 */
public class Headless {
	public static Input input;
	public static IActivityRequestHandler ads;

	public static void setUp() {
		String arch = System.getProperty("os.arch");
		Assume.assumeTrue("libGDX 0.9.9 ships desktop natives for x86 and x86_64 only, not " + arch,
				arch.matches("amd64|x86_64|x86|i[3-6]86"));
		GdxNativesLoader.load();
		Gdx.files = new LwjglFiles();
		Gdx.app = mock(Application.class);
		Gdx.graphics = mock(Graphics.class);
		when(Gdx.graphics.getWidth()).thenReturn(320);
		when(Gdx.graphics.getHeight()).thenReturn(480);
		when(Gdx.graphics.getDeltaTime()).thenReturn(1 / 60f);
		when(Gdx.graphics.getFramesPerSecond()).thenReturn(60);
		GL11 gl = mock(GL11.class);
		Gdx.gl = gl;
		Gdx.gl10 = gl;
		Gdx.audio = mock(Audio.class, RETURNS_MOCKS);
		Gdx.input = input = mock(Input.class);
		when(Gdx.app.getInput()).thenReturn(input);
		Gdx.files.local(Preference.archivo).delete();
		Preference.soundEnabled = true;
		Preference.vibrate = false;
		Preference.useAcelerometer = false;
		Preference.velocity = 1;
		Preference.highscores = new int[] { 0, 0, 0, 0, 0 };
	}

	/** The game as the launcher joins it, with a mock for the ads, started on its first screen. */
	public static RapidRollGame startGame() {
		ads = mock(IActivityRequestHandler.class);
		RapidRollGame game = new RapidRollGame(ads);
		game.scoreloopActionResolver = new LeaderboardStandIn();
		game.create();
		return game;
	}

	public static void tap(RapidRollGame game, int x, int y) {
		when(input.justTouched()).thenReturn(true);
		when(input.getX()).thenReturn(x);
		when(input.getY()).thenReturn(y);
		game.render();
		when(input.justTouched()).thenReturn(false);
	}

	public static void frames(RapidRollGame game, int n) {
		for (int i = 0; i < n; i++)
			game.render();
	}
}
