/*
 * Plays matches headlessly on the game screen: startMatch waits out the opening text, landBallAt
 * sets the ball down at a chosen x to score, and holdStrip keeps a touch down to move the player.
 * Tests set GameData fields directly to reach a match point or a level, then check scores,
 * statistics, the result buttons and where each outcome leads.
 */
package com.taltemex.game.sv.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.when;

import java.lang.reflect.Field;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.taltemex.game.sv.HeadlessGame;
import com.taltemex.game.sv.MainGame;
import com.taltemex.game.sv.actors.Champion;
import com.taltemex.game.sv.actors.Resources;
import com.taltemex.game.sv.actors.Slime;
import com.taltemex.game.sv.data.GameData;
import com.taltemex.game.sv.data.GameDataManager;
import com.taltemex.game.sv.data.MatchStatistic;
import com.taltemex.game.sv.data.ScreenType;
import com.taltemex.game.sv.handlers.NullRequestHandler;

import org.junit.Before;
import org.junit.Test;

public class GameScreenTest {
	private HeadlessGame h;
	private MainGame game;
	private GameData data;

	@Before
	public void setUp() {
		HeadlessGame.setUpBackend();
		h = new HeadlessGame(new NullRequestHandler());
		game = h.game;
		data = GameDataManager.instance.data;
	}

	/** Starts a match at the saved level and waits out "3pt MATCH", "READY" and "GO!". */
	private void startMatch() {
		game.moveToNextScreen(ScreenType.Game);
		assertTrue(Resources.instance.openingText.isInOpeningAction());
		// 270 frames are 4.5 s at 1/60 s each, enough for all three texts.
		h.frames(270);
		assertFalse(Resources.instance.openingText.isInOpeningAction());
		assertNull(Resources.instance.openingText.getStage());
	}

	/** Drops the ball just above the ground at x, lets it land and the score effect or result fade end. */
	private void landBallAt(float x) {
		h.frames(1);
		h.placeBall(x, 36);
		h.frames(100);
	}

	private void holdStrip(float x, int frames) {
		// The stage takes screen coordinates, so y 100 lands 220 px up the 320 px stage; x 420
		// moves the player right and x 60 moves it left.
		Resources.instance.stage.touchDown((int) x, 100, 0, 0);
		h.frames(frames);
		Resources.instance.stage.touchUp((int) x, 100, 0, 0);
	}

	@Test
	public void heldStripsMoveThePlayerAtMostFourMetresASecondWithinItsSide() {
		startMatch();
		Slime player = Resources.instance.player;
		float start = player.getCurrentPosition().x;

		holdStrip(420, 30);
		float x = player.getCurrentPosition().x;
		assertTrue(x > start);
		holdStrip(420, 10);
		// 4 m/s is 128 px/s, about 21 px in 10 frames.
		assertEquals(21.3, player.getCurrentPosition().x - x, 1.5);

		holdStrip(420, 100);
		// 100 more frames push it to its right limit near 170 px, and 200 frames the other way
		// stop it at 0.
		assertEquals(170, player.getCurrentPosition().x, 3);

		holdStrip(60, 200);
		assertEquals(0, player.getCurrentPosition().x, 3);
	}

	@Test
	public void opponentHeadsForWhereTheBallWillLand() {
		startMatch();
		Slime opponent = Resources.instance.currentLevel.getSlime();
		float start = opponent.getCurrentPosition().x;
		h.frames(1);
		// The ball goes high over the right side; within 20 frames the opponent must have moved
		// more than 5 px toward it.
		h.placeBall(420, 200);
		h.frames(20);
		assertTrue(opponent.getCurrentPosition().x > start + 5);
	}

	@Test
	public void aBallLandingRightOfTheNetScoresForTheLeftAndOtherwiseForTheRight() {
		startMatch();
		MatchStatistic statistic = Resources.instance.levels[0].getStatistic();

		// 280 lies right of the net and scores for the player on the left; 180 lies left of it and
		// scores for the opponent.
		landBallAt(280);
		assertEquals(1, data.currentPlayerScore);
		assertEquals(0, data.currentOpponentScore);

		landBallAt(180);
		assertEquals(1, data.currentPlayerScore);
		assertEquals(1, data.currentOpponentScore);
		assertEquals(2, statistic.totalScore);
		assertEquals(1, statistic.totalPlayerScore);
		assertFalse(Resources.instance.result.isShowing());

		landBallAt(180);
		landBallAt(180);
		// A third point ends the match, and the opponent's win counts in totalWins but not in
		// totalPlayerWins.
		assertEquals(3, data.currentOpponentScore);
		assertTrue(Resources.instance.result.isShowing());
		assertEquals(1, statistic.totalWins);
		assertEquals(0, statistic.totalPlayerWins);
	}

	@Test
	public void aWinGoesOnTouchToTheNextOpponentThroughTheMovingScreen() {
		startMatch();
		// One point short of 3, so the next landing wins.
		data.currentPlayerScore = 2;
		landBallAt(280);
		assertTrue(Resources.instance.result.isShowing());
		assertTrue(Resources.instance.result.isCompleted());

		// The result reacts to Gdx.input.isTouched, so stubbing it true makes the next frame act
		// as a touch.
		when(Gdx.input.isTouched()).thenReturn(true);
		h.frames(1);
		assertSame(game.movingScreen, game.getScreen());
		// The win moves the level index from 0 to 1 and resets the player's score.
		assertEquals(1, data.currentLevelIndex);
		assertEquals(0, data.currentPlayerScore);
		assertEquals(1, Resources.instance.levels[0].getStatistic().totalPlayerWins);

		h.frames(215);
		assertSame(game.gameScreen, game.getScreen());
		assertSame(Resources.instance.levels[1], Resources.instance.currentLevel);
	}

	@Test
	public void aLossOffersContinuesWhileTheyLastAndQuitStartsOver() {
		data.currentLevelIndex = 2;
		startMatch();
		// Match point for the opponent, so the landing at 180 loses.
		data.currentOpponentScore = 2;
		landBallAt(180);
		// Touching anywhere but the buttons does nothing after a loss.
		when(Gdx.input.isTouched()).thenReturn(true);
		h.touch(400, 300);
		h.frames(1);
		assertSame(game.gameScreen, game.getScreen());

		// Continue at (240, 130) spends one of the three continues, keeps level 2 and clears the
		// opponent's score before the flight.
		h.touch(240, 130);
		h.frames(1);
		assertSame(game.movingScreen, game.getScreen());
		assertEquals(2, data.currentContinueCount);
		assertEquals(2, data.currentLevelIndex);
		assertEquals(0, data.currentOpponentScore);

		startMatch();
		data.currentContinueCount = 0;
		data.currentOpponentScore = 2;
		landBallAt(180);
		// With no continues left, the place where Continue was does nothing.
		h.touch(240, 130);
		h.frames(1);
		assertSame(game.gameScreen, game.getScreen());
		// Quit at (240, 180) returns to the start with level 0, the continues refilled to 3 and
		// level 2's current score cleared.
		h.touch(240, 180);
		h.frames(1);
		assertSame(game.startScreen, game.getScreen());
		assertEquals(0, data.currentLevelIndex);
		assertEquals(3, data.currentContinueCount);
		assertEquals(0, Resources.instance.levels[2].getStatistic().currentScore);
	}

	@Test
	public void winningOverTheFifthOpponentIsAChampionshipThenNextGoesToTheStart() throws Exception {
		// Index 4 is the fifth opponent; leaving one continue shows the refill to 3.
		data.currentLevelIndex = 4;
		data.currentContinueCount = 1;
		startMatch();
		assertSame(Resources.instance.levels[4], Resources.instance.currentLevel);
		data.currentPlayerScore = 2;
		landBallAt(280);

		when(Gdx.input.isTouched()).thenReturn(true);
		h.frames(1);
		assertSame(game.endScreen, game.getScreen());
		assertEquals(1, data.wonChampionship);
		assertEquals(0, data.currentLevelIndex);
		assertEquals(3, data.currentContinueCount);

		// "CHAMPION" bounces in, then the results table follows.
		assertNull(Resources.instance.gameResult.getStage());
		h.frames(100);
		assertSame(Resources.instance.stage, Resources.instance.gameResult.getStage());

		h.frames(60);
		// After 160 frames the sprite rests against the top: its y is 320 minus its height.
		assertEquals(320 - championSprite().getHeight(), championSprite().getY(), 0);
		h.touch(465, 5);
		h.frames(1);
		assertSame(game.startScreen, game.getScreen());

		// The next championship bounces "CHAMPION" in at the middle again and slides it up.
		game.moveToNextScreen(ScreenType.End);
		h.frames(1);
		assertEquals(160, championSprite().getY(), 0);
		h.frames(160);
		assertEquals(320 - championSprite().getHeight(), championSprite().getY(), 0);
	}

	private Sprite championSprite() throws Exception {
		// Reads the private field by name, so renaming it in Champion makes this test throw
		// NoSuchFieldException.
		Field field = Champion.class.getDeclaredField("_championSprite");
		field.setAccessible(true);
		return (Sprite) field.get(Resources.instance.champion);
	}
}
