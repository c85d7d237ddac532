/*
 * Checks how Level writes points and match results into the shared GameData statistics kept for
 * its opponent.
 */
package com.taltemex.game.sv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.taltemex.game.sv.data.GameData;
import com.taltemex.game.sv.data.GameDataManager;
import com.taltemex.game.sv.data.MatchStatistic;
import com.taltemex.game.sv.data.SlimeType;

import org.junit.Test;

public class LevelTest {

	@Test
	public void everyPointCountsForTheOpponentsRecordAndOnlyLeftPointsForThePlayer() {
		// A fresh GameData, so counts left by other tests do not add up here.
		GameDataManager.instance.data = new GameData();
		Level level = new Level(SlimeType.Ghost);

		level.recordScore(true);
		level.recordScore(false);
		level.recordScore(false);
		level.recordMatchResult(false);
		level.recordMatchResult(true);

		MatchStatistic statistic = GameDataManager.instance.data.stats.get("Ghost");
		assertSame(statistic, level.getStatistic());
		assertEquals(SlimeType.Ghost, statistic.opponent);
		// Of three points only the first was recorded as true: currentScore and totalScore count
		// all three, the player columns only that one; likewise two results give totalWins 2 and
		// totalPlayerWins 1.
		assertEquals(3, statistic.currentScore);
		assertEquals(1, statistic.currentPlayerScore);
		assertEquals(3, statistic.totalScore);
		assertEquals(1, statistic.totalPlayerScore);
		assertEquals(2, statistic.totalWins);
		assertEquals(1, statistic.totalPlayerWins);
	}
}
