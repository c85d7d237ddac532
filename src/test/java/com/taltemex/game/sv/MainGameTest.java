/*
 * Runs MainGame headless with a mocked request handler to check screen changes, ad calls, saving
 * on pause with settlement of a finished match on the next create, and how resize, shrink and fill
 * set the stage viewport.
 */
package com.taltemex.game.sv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import com.badlogic.gdx.utils.viewport.Viewport;
import com.taltemex.game.sv.actors.Cloud;
import com.taltemex.game.sv.actors.Resources;
import com.taltemex.game.sv.data.GameData;
import com.taltemex.game.sv.data.GameDataManager;
import com.taltemex.game.sv.data.ScreenType;
import com.taltemex.game.sv.handlers.IRequestHandler;

import org.junit.Before;
import org.junit.Test;

public class MainGameTest {
	private final IRequestHandler handler = mock(IRequestHandler.class);
	private HeadlessGame h;
	private MainGame game;

	@Before
	public void setUp() {
		HeadlessGame.setUpBackend();
		h = new HeadlessGame(handler);
		game = h.game;
	}

	@Test
	public void startScreenButtonsLeadToTheirScreensAndStatsBackReturns() {
		// create shows the start screen and asks the handler for an ad once.
		assertSame(game.startScreen, game.getScreen());
		verify(handler).showAd();

		// Taps are in stage pixels with y up: 120 hits the instruction button, 60 the stats button
		// and 180 start.
		h.touch(240, 120);
		h.frames(1);
		assertSame(game.instructionScreen, game.getScreen());

		game.moveToNextScreen(ScreenType.Start);
		h.touch(240, 60);
		h.frames(1);
		assertSame(game.statsScreen, game.getScreen());
		assertSame(Resources.instance.stage, Resources.instance.gameResult.getStage());

		// "Back" sits in the bottom right corner.
		h.touch(465, 5);
		h.frames(1);
		assertSame(game.startScreen, game.getScreen());

		h.touch(240, 180);
		h.frames(1);
		assertSame(game.movingScreen, game.getScreen());
	}

	@Test
	public void airplaneCrossesOverSevenCloudsInThreeAndAHalfSecondsThenTheMatchStarts() {
		game.moveToNextScreen(ScreenType.Moving);
		assertEquals(8, Resources.instance.stage.getActors().size);
		for (Cloud cloud : Resources.instance.clouds) {
			assertSame(Resources.instance.stage, cloud.getStage());
		}
		assertTrue(Resources.instance.airplane.getX() < 0);

		// 200 frames of 1/60 s are 3.33 s, short of the 3.5 s flight, so the screen stays; 15 more
		// reach 3.58 s and the match begins.
		h.frames(200);
		assertSame(game.movingScreen, game.getScreen());
		assertTrue(Resources.instance.airplane.getX() > 400);

		h.frames(15);
		assertSame(game.gameScreen, game.getScreen());
		// Fresh data has level index 0, so the first level is chosen.
		assertSame(Resources.instance.levels[0], Resources.instance.currentLevel);
	}

	@Test
	public void adIsClosedWhenTheSecondGameStarts() {
		game.moveToNextScreen(ScreenType.Game);
		verify(handler, never()).closeAd();
		game.moveToNextScreen(ScreenType.Game);
		verify(handler).closeAd();
	}

	@Test
	public void pauseSavesAndAWonMatchIsSettledAtStartByMovingOn() {
		GameDataManager.instance.data.currentLevelIndex = 1;
		GameDataManager.instance.data.currentPlayerScore = 3;
		Resources.instance.levels[1].recordMatchResult(true);
		// pause saves the data; the preferences keep it while the in-memory data is replaced
		// below.
		game.pause();

		GameDataManager.instance.data = new GameData();
		// The new game's create loads the saved player score of 3 and settles it as a win: level
		// index 1 becomes 2, the score returns to 0 and the moving screen opens toward the next
		// opponent.
		h = new HeadlessGame(handler);

		GameData data = GameDataManager.instance.data;
		assertSame(h.game.movingScreen, h.game.getScreen());
		assertEquals(2, data.currentLevelIndex);
		assertEquals(0, data.currentPlayerScore);
		assertEquals(1, Resources.instance.levels[1].getStatistic().totalPlayerWins);
	}

	@Test
	public void aLostMatchIsSettledAtStartByGoingBackToTheStart() {
		GameDataManager.instance.data.currentLevelIndex = 2;
		GameDataManager.instance.data.currentOpponentScore = 3;
		GameDataManager.instance.data.currentContinueCount = 1;
		Resources.instance.levels[2].recordScore(false);
		game.pause();

		// This time the opponent score of 3 settles a loss: level 0 and the start screen,
		// continues refilled from 1 to 3, the level's current score cleared but its total of 1
		// kept.
		h = new HeadlessGame(handler);

		GameData data = GameDataManager.instance.data;
		assertSame(h.game.startScreen, h.game.getScreen());
		assertEquals(0, data.currentLevelIndex);
		assertEquals(0, data.currentOpponentScore);
		assertEquals(3, data.currentContinueCount);
		assertEquals(0, Resources.instance.levels[2].getStatistic().currentScore);
		assertEquals(1, Resources.instance.levels[2].getStatistic().totalScore);
	}

	@Test
	public void resizeShrinkAndFillSetTheViewport() {
		Viewport viewport = Resources.instance.stage.getViewport();
		game.resize(800, 480);
		assertEquals(800, viewport.getScreenWidth());
		assertEquals(480, viewport.getScreenHeight());

		// The adapter height counts one and a half times on a 480 px high screen.
		game.shrink(100, 50);
		// 800 - 100 = 700 wide; 480 - 50 x 1.5 = 405 high.
		assertEquals(700, viewport.getScreenWidth());
		assertEquals(405, viewport.getScreenHeight());

		game.fill();
		assertEquals(800, viewport.getScreenWidth());
		assertEquals(480, viewport.getScreenHeight());
		assertNotNull(viewport.getCamera());
	}
}
