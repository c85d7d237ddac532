package com.taltemex.game.sv.data;

import java.util.HashMap;

public class GameData {
	public int currentLevelIndex;
	public int currentPlayerScore;
	public int currentOpponentScore;
	// A new player starts with every continue, as after Quit or a championship.
	public int currentContinueCount = Constants.MaxContinueCount;
	public int wonChampionship;
	public HashMap<String, MatchStatistic> stats = new HashMap<String, MatchStatistic>();
	
	/**
	 * Only per-run scores in each statistic are cleared; totals and fields above stay.
	 */
	public void clearCurrentScores() {
		for (MatchStatistic statistic : stats.values()) {
			statistic.clearCurrentScore();
		}
	}
}
