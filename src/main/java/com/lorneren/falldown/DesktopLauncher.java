package com.lorneren.falldown;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.lorneren.falldown.stubs.AdsStandIn;
import com.lorneren.falldown.stubs.LeaderboardStandIn;

/**
 * Starts the game in a 320x480 window, with the stand-ins for the ads and the leaderboard.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		RapidRollGame game = new RapidRollGame(new AdsStandIn());
		game.scoreloopActionResolver = new LeaderboardStandIn();

		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.width = 320;
		config.height = 480;
		// Quitting ends the program with status 0, not the backend's System.exit(-1).
		config.forceExit = false;
		new LwjglApplication(game, config);
	}
}
