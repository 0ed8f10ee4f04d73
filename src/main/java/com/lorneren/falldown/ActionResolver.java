package com.lorneren.falldown;

/**
 * The online leaderboard. refreshScores fills RapidRollGame's rank lists and rank.
 */
public interface ActionResolver {
	public void submitScore(int mode, int score);
	public void refreshScores();
}
