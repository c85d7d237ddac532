/*
 * Checks that GameDataManager's save and load carry game data and per-opponent statistics through
 * the test preferences, and what load does with nothing saved or unreadable text.
 */
package com.taltemex.game.sv.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.taltemex.game.sv.HeadlessGame;
import com.taltemex.game.sv.Level;

import org.junit.Before;
import org.junit.Test;

public class GameDataManagerTest {

	@Before
	public void setUp() {
		HeadlessGame.setUpBackend();
	}

	@Test
	public void savedDataLoadsBackWithItsStatistics() {
		GameDataManager.instance.data = new GameData();
		GameDataManager.instance.data.currentLevelIndex = 3;
		GameDataManager.instance.data.currentContinueCount = 1;
		GameDataManager.instance.data.wonChampionship = 2;
		// Recording a point through a Level adds the Knight statistic to the data before it is
		// saved.
		new Level(SlimeType.Knight).recordScore(true);
		GameDataManager.instance.save();

		// Replacing the data in memory makes the checks below depend on what load reads back.
		GameDataManager.instance.data = new GameData();
		GameDataManager.instance.load();

		GameData data = GameDataManager.instance.data;
		assertEquals(3, data.currentLevelIndex);
		assertEquals(1, data.currentContinueCount);
		assertEquals(2, data.wonChampionship);
		MatchStatistic statistic = data.stats.get("Knight");
		assertEquals(SlimeType.Knight, statistic.opponent);
		assertEquals(1, statistic.totalPlayerScore);
	}

	@Test
	public void nothingSavedGivesANewPlayerAndBrokenDataIsIgnored() {
		// setUp cleared the preferences, so this load finds nothing and gives the starting values.
		GameDataManager.instance.load();
		GameData data = GameDataManager.instance.data;
		assertEquals(0, data.currentLevelIndex);
		assertEquals(Constants.MaxContinueCount, data.currentContinueCount);
		assertEquals(0, data.stats.size());

		// Truncated JSON under the key "json"; load leaves the current data object in place.
		HeadlessGame.prefs.putString("json", "{currentLevelIndex:");
		GameDataManager.instance.load();
		assertSame(data, GameDataManager.instance.data);
	}
}
