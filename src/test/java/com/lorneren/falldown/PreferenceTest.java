/*
 * Checks how addScore inserts scores at the edges of the table and that save then load returns
 * every setting. Only the real local file system is set up.
 */
package com.lorneren.falldown;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;

import org.junit.Before;
import org.junit.Test;

public class PreferenceTest {

	@Before
	public void setUp() {
		// Preference uses only Gdx.files, so no window, GL or audio is needed.
		Gdx.files = new LwjglFiles();
		// Without this, load would read a file left by an earlier run.
		Gdx.files.local(Preference.archivo).delete();
		Preference.highscores = new int[] { 50, 40, 30, 20, 10 };
	}

	@Test
	public void addScoreKeepsTheFiveInOrderAtTheEdges() {
		Preference.addScore(5);
		assertArrayEquals(new int[] { 50, 40, 30, 20, 10 }, Preference.highscores);
		// A score equal to the lowest is not above it, so nothing changes.
		Preference.addScore(10);
		assertArrayEquals(new int[] { 50, 40, 30, 20, 10 }, Preference.highscores);
		Preference.addScore(11);
		assertArrayEquals(new int[] { 50, 40, 30, 20, 11 }, Preference.highscores);
		// The tie lands below the existing 40, and the lowest score drops out.
		Preference.addScore(40);
		assertArrayEquals(new int[] { 50, 40, 40, 30, 20 }, Preference.highscores);
		Preference.addScore(60);
		assertArrayEquals(new int[] { 60, 50, 40, 40, 30 }, Preference.highscores);
		assertEquals(60, Preference.maxScore());
	}

	@Test
	public void loadKeepsTheDefaultsWithNoFileAndReadsBackEverySetting() {
		Preference.soundEnabled = true;
		// No file exists yet, so load returns early and every value stays as set.
		Preference.load();
		assertTrue(Preference.soundEnabled);
		assertArrayEquals(new int[] { 50, 40, 30, 20, 10 }, Preference.highscores);

		Preference.soundEnabled = false;
		Preference.vibrate = true;
		Preference.useAcelerometer = false;
		Preference.velocity = 3;
		Preference.save();
		Preference.soundEnabled = true;
		Preference.vibrate = false;
		Preference.useAcelerometer = true;
		Preference.velocity = 1;
		// The table is zeroed so the values checked below can only have come from the file.
		Preference.highscores = new int[5];
		Preference.load();
		assertFalse(Preference.soundEnabled);
		assertTrue(Preference.vibrate);
		assertFalse(Preference.useAcelerometer);
		assertEquals(3, Preference.velocity);
		assertArrayEquals(new int[] { 50, 40, 30, 20, 10 }, Preference.highscores);
	}
}
