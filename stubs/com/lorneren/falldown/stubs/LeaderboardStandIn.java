package com.lorneren.falldown.stubs;

import com.lorneren.falldown.ActionResolver;
import com.lorneren.falldown.RapidRollGame;
import com.lorneren.falldown.entidad.GlobalScore;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the online leaderboard, which can't be had here: it keeps the scores submitted to
 * it in memory, under this machine's user name, and on refreshScores fills RapidRollGame's rank
 * lists from them, highest first (the daily list only with today's), and its rank with the place of
 * the last score submitted.
 */
public class LeaderboardStandIn implements ActionResolver {
	List<GlobalScore> scores = new ArrayList<GlobalScore>();
	List<LocalDate> fechas = new ArrayList<LocalDate>();
	GlobalScore ultimo;

	@Override
	public void submitScore(int mode, int score) {
		ultimo = new GlobalScore(System.getProperty("user.name"), score);
		scores.add(ultimo);
		fechas.add(LocalDate.now());
	}

	@Override
	public void refreshScores() {
		RapidRollGame.scoreloopGlobalRanks.clear();
		RapidRollGame.scoreloopDailyRanks.clear();
		for (int i = 0; i < scores.size(); i++) {
			RapidRollGame.scoreloopGlobalRanks.add(scores.get(i));
			if (fechas.get(i).equals(LocalDate.now()))
				RapidRollGame.scoreloopDailyRanks.add(scores.get(i));
		}
		Comparator<GlobalScore> mayorPrimero = new Comparator<GlobalScore>() {
			public int compare(GlobalScore a, GlobalScore b) {
				return Double.compare(b.Score, a.Score);
			}
		};
		Collections.sort(RapidRollGame.scoreloopGlobalRanks, mayorPrimero);
		Collections.sort(RapidRollGame.scoreloopDailyRanks, mayorPrimero);
		RapidRollGame.scoreloopRank = RapidRollGame.scoreloopGlobalRanks.indexOf(ultimo) + 1;
	}
}
