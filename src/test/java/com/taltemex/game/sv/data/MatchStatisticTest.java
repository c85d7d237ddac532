/*
 * Checks the three percentage strings of MatchStatistic and what clearCurrentScore resets.
 */
package com.taltemex.game.sv.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MatchStatisticTest {

	@Test
	public void percentagesAreThreeDigitsRoundedAndAHundredWithNothingPlayed() {
		MatchStatistic statistic = new MatchStatistic();
		assertEquals("100", statistic.calcScorePercent());
		assertEquals("100", statistic.calcTotalScorePercent());
		assertEquals("100", statistic.calcWinPercent());

		statistic.currentScore = 3;
		statistic.currentPlayerScore = 2;
		statistic.totalScore = 8;
		statistic.totalPlayerScore = 0;
		statistic.totalWins = 3;
		statistic.totalPlayerWins = 3;
		// 2 of 3 is 66.7, rounded to 67 and padded to three digits; 0 of 8 gives 000 and 3 of 3
		// gives 100.
		assertEquals("067", statistic.calcScorePercent());
		assertEquals("000", statistic.calcTotalScorePercent());
		assertEquals("100", statistic.calcWinPercent());

		// Only the current counts are zeroed and read 100 again; the totals stay at 0 of 8.
		statistic.clearCurrentScore();
		assertEquals("100", statistic.calcScorePercent());
		assertEquals("000", statistic.calcTotalScorePercent());
	}
}
