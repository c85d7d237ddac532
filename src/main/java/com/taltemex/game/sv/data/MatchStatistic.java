/*
 * Keeps per-opponent point and win tallies and turns each ratio into a zero-padded percentage
 * string.
 */
package com.taltemex.game.sv.data;

public class MatchStatistic {
	public SlimeType opponent;
	public int currentScore;
	public int currentPlayerScore;
	public int totalWins;
	public int totalPlayerWins;
	public int totalScore;
	public int totalPlayerScore;
	
	public void clearCurrentScore() {
		currentScore = 0;
		currentPlayerScore = 0;		
	}
	
	public String calcScorePercent() {
		// A zero total gives "100". Otherwise, for example, 2 of 3 points gives round(66.67) = 67,
		// formatted as "067".
		return 	(currentScore == 0) ? "100" : String.format("%03d", Math.round(((float)currentPlayerScore / currentScore) * 100));
	}	
	public String calcTotalScorePercent() {
		return 	(totalScore == 0) ? "100" : String.format("%03d", Math.round(((float)totalPlayerScore / totalScore) * 100));
	}
	public String calcWinPercent() {
		return 	(totalWins == 0) ? "100" : String.format("%03d", Math.round(((float)totalPlayerWins / totalWins) * 100));
	}
}
