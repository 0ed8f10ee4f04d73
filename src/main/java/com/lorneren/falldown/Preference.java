/*
 * Holds the settings and five high scores, highest first, in a local file named ".falldown".
 * save() writes nine lines: sound, vibrate, accelerometer, velocity, then the five scores. load()
 * reads them back by position.
 */
package com.lorneren.falldown;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

/**
 * The settings and the five local high scores, highest first, kept one value a line in a file in
 * the working folder.
 */
public class Preference {
	public static boolean soundEnabled = true;
	public static boolean vibrate = true;
	public static boolean useAcelerometer = true;
	public static int velocity = 1;
	public static int[] highscores = new int[] { 0, 0, 0, 0, 0 };
	public final static String archivo = ".falldown";

	public static void load() {
		FileHandle file = Gdx.files.local(archivo);
		if (!file.exists())
			return;
		// A file with fewer than nine lines fails with an index error, and a bad number fails to
		// parse; any word other than "true" reads as false.
		String[] lineas = file.readString().split("\n");
		soundEnabled = Boolean.parseBoolean(lineas[0]);
		vibrate = Boolean.parseBoolean(lineas[1]);
		useAcelerometer = Boolean.parseBoolean(lineas[2]);
		velocity = Integer.parseInt(lineas[3]);
		for (int i = 0; i < 5; i++)
			highscores[i] = Integer.parseInt(lineas[4 + i]);
	}

	public static void save() {
		String texto = soundEnabled + "\n" + vibrate + "\n" + useAcelerometer + "\n" + velocity + "\n";
		for (int i = 0; i < 5; i++)
			texto += highscores[i] + "\n";
		Gdx.files.local(archivo).writeString(texto, false);
	}

	public static void addScore(int score) {
		for (int i = 0; i < 5; i++) {
			// The comparison is strict, so a tie goes below the equal score. For example, adding
			// 40 to {50,40,30,20,10} stops at i=2, shifts 30 and 20 down, drops 10 and gives
			// {50,40,40,30,20}.
			if (highscores[i] < score) {
				for (int j = 4; j > i; j--)
					highscores[j] = highscores[j - 1];
				highscores[i] = score;
				break;
			}
		}
	}

	public static int maxScore() {
		return highscores[0];
	}
}
