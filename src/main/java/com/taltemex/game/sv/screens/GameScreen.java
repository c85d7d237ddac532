/*
 * Runs one match against the current level's slime. prepare adds the actors, resets the ball and
 * slimes and starts the opening text; render then steps the world at a fixed 1/60 s once that
 * opening ends. The contact listener turns the first ball–ground touch of each rally into a point,
 * and doScoreAction starts the next rally when the score animation finishes. Once a match is
 * decided the result actor pauses play, and input leads to the next stage, a continue or the start
 * screen, each first detaching the listener and resetting the score.
 */
package com.taltemex.game.sv.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.taltemex.game.sv.MainGame;
import com.taltemex.game.sv.actors.Ball;
import com.taltemex.game.sv.actors.Ground;
import com.taltemex.game.sv.actors.Resources;
import com.taltemex.game.sv.actors.Slime;
import com.taltemex.game.sv.data.Constants;
import com.taltemex.game.sv.data.GameDataManager;
import com.taltemex.game.sv.data.ScreenType;
import com.taltemex.game.sv.data.SlimePositionType;
import com.taltemex.game.sv.data.SlimeState;
import com.taltemex.game.sv.objects.Wall;
import com.taltemex.game.sv.utils.WorldConverter;

/**
 * Game screen
 *
 */
public class GameScreen implements Screen{

	/**
	 * Set on the first ball–ground contact of a rally so that later bounces cannot score again.
	 * startNextSession clears it.
	 */
	private boolean _ballContactedToGround;
	/**
	 * Side that won the last point; it also chooses which side's position the ball is reset to.
	 */
	private boolean _isLeftScored;
	
	// Contact listener
	private ContactListener _contactListener = 
		new ContactListener() {
			@Override
			public void beginContact(Contact c) {
				
				// Each body's user data is its game object. Both A and B are tested in every check
				// because the pair can come in either order.
				Object objectA = c.getFixtureA().getBody().getUserData();
				Object objectB = c.getFixtureB().getBody().getUserData();
				
				// when something collides with a wall, let both slimes act at once
				if((objectA instanceof Wall) || (objectB instanceof Wall)) {
					Resources.instance.player.takeImmediateAction();
					Resources.instance.currentLevel.getSlime().takeImmediateAction();
				}
				
				// slime was hit by ball
				if((objectA instanceof Ball || objectB instanceof Ball) && (objectA instanceof Slime || objectB instanceof Slime)) {
					// The condition guarantees that one of the pair is a Slime; if A is not, B is,
					// and A is then the Ball.
					if(objectA instanceof Slime) {
						((Slime)objectA).contactedWithBall();
					}
					else {
						((Slime)objectB).contactedWithBall();
					}
				}

				// ball was hit by ground
				if(!_ballContactedToGround && 
						(((objectA instanceof Ball || objectB instanceof Ball) && (objectA instanceof Ground || objectB instanceof Ground)))
					) {
					// This runs inside world.step. Setting the flag there keeps the ball's later
					// bounces from scoring again in the same rally.
					prepareScoreAction();
				}
			}

			@Override
			public void endContact(Contact contact) {
			}

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {
			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {
			}
		};
	
	/**
	 * Render method
	 * @param delta  Delta
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1.0F, 1.0F, 1.0F, 1.0F);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// if ball stopped on ground, and no score showing executed.
		doScoreAction();
		
		// act and draw 
		Resources.instance.stage.act(Gdx.graphics.getDeltaTime());
		Resources.instance.stage.draw();
		
		// if result shown
		if(Resources.instance.result.isShowing()) {
			// Input is read only after the result animation completes. A win moves on with any
			// touch, while a loss waits for the Quit or Continue button.
			if(Resources.instance.result.isCompleted()) {
				// player is winner
				if(Resources.instance.score.isLeftWin()) {
					// if screen is touched, move to the next screen
					if(Gdx.input.isTouched()) {
						moveToNextStage();
					}
				}
				else {
					// if quit clicked
					if(Resources.instance.result.isQuitClicked()) {
						moveToStartScreen();
					}
					else if(Resources.instance.result.isContinueClicked()) {
						continueThisStage();
					}
				}
			}
		}
		else {
			// if in opening action, do not run physical simulation
			if(!Resources.instance.openingText.isInOpeningAction()) {
				// Uses a fixed 1/60 s step with 6 velocity and 2 position iterations, independent
				// of the frame delta. The world stays frozen while the result shows or the opening
				// action runs.
				Resources.instance.world.step(1/60f, 6, 2);
			}
		}
	}
	
	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

	/**
	 * Abandons the run: current per-opponent scores, the level index and the continue count all
	 * return to their starting values before the start screen opens.
	 */
	private void moveToStartScreen() {
		// Once the listener is detached, world steps before the next prepare can no longer call
		// back into this screen.
		unsetScoreListener();
		Resources.instance.score.reset();
		
		// remove current score from player
		GameDataManager.instance.data.clearCurrentScores();
		
		// clear current level
		GameDataManager.instance.data.currentLevelIndex = 0;
		
		// reset continue count
		GameDataManager.instance.data.currentContinueCount = Constants.MaxContinueCount;

		MainGame.instance.moveToNextScreen(ScreenType.Start);
	}

	/**
	 * Advances the level index and wraps past the last level. For example, with 5 levels index 4
	 * becomes 5, and 5 >= 5 triggers the championship branch: the index returns to 0, continues
	 * are restored and the End screen follows.
	 */
	private void moveToNextStage() {
		unsetScoreListener();
		GameDataManager.instance.data.currentLevelIndex++;
		Resources.instance.score.reset();
		if(Resources.instance.levels.length <= GameDataManager.instance.data.currentLevelIndex) {
			// if clear all stage, go to game complete screen
			GameDataManager.instance.data.currentLevelIndex = 0;
			GameDataManager.instance.data.currentContinueCount = Constants.MaxContinueCount;
			GameDataManager.instance.data.wonChampionship++;
			MainGame.instance.moveToNextScreen(ScreenType.End);
		}
		else {
			// go to moving screen
			MainGame.instance.moveToNextScreen(ScreenType.Moving);
		}
	}
	
	/**
	 * Retries the same level with the index unchanged and one continue spent, going back through
	 * the Moving screen.
	 */
	private void continueThisStage() {
		unsetScoreListener();
		Resources.instance.score.reset();
		GameDataManager.instance.data.currentContinueCount--;
		MainGame.instance.moveToNextScreen(ScreenType.Moving);
	}

	/**
	 * Must run before a match renders. It installs the listener, takes the level from the saved
	 * index and adds actors in draw order, so the background is drawn first and the ball and
	 * opening text on top.
	 */
	public void prepare() {
		setScoreListener();
		
		// currentLevelIndex has to be below levels.length; moveToNextStage wraps it to keep that
		// true.
		Resources.instance.currentLevel = Resources.instance.levels[GameDataManager.instance.data.currentLevelIndex]; 
		Resources.instance.currentLevel.prepare();
		MainGame.instance.addActor(Resources.instance.background);
		MainGame.instance.addActor(Resources.instance.score);
		MainGame.instance.addActor(Resources.instance.ground);
		MainGame.instance.addActor(Resources.instance.pole);
		MainGame.instance.addActor(Resources.instance.player);
		MainGame.instance.addActor(Resources.instance.currentLevel.getSlime());
		
		MainGame.instance.addActor(Resources.instance.arrows[0]);
		MainGame.instance.addActor(Resources.instance.arrows[1]);
		MainGame.instance.addActor(Resources.instance.ball);
		
		// Set to true before startNextSession so the ball is reset to the left position.
		_isLeftScored = true;
		startNextSession();
		
		Resources.instance.openingText.start();
		MainGame.instance.addActor(Resources.instance.openingText);
		
		// Overrides the Normal states that startNextSession sets, so both slimes stay idle until
		// readyToStartGamePlay runs.
		setSlimeStates(SlimeState.Idle, SlimeState.Idle);
	}
	
	/**
	 * Ends the opening: both slimes switch to Normal and the text is removed. From then on render
	 * steps the world, as long as isInOpeningAction is false.
	 */
	public void readyToStartGamePlay() {
		setSlimeStates(SlimeState.Normal, SlimeState.Normal);
		
		// opening action maked unvisible
		MainGame.instance.removeActor(Resources.instance.openingText);
	}
	
	private void setScoreListener() {
		Resources.instance.world.setContactListener(_contactListener);
	}
	private void unsetScoreListener() {
		// Passing null detaches the listener, so later steps report no contacts to this screen.
		Resources.instance.world.setContactListener(null);
	}
	
	/**
	 * Order matters: the scorer is found from the ball's position before anything is recorded, the
	 * flag is set before any later contact can arrive, and the match-finished check comes only
	 * after the increment.
	 */
	private void prepareScoreAction() {
		// decide who scores
		judgeWhoScores();
		Resources.instance.currentLevel.recordScore(_isLeftScored);
		
		Resources.instance.score.incScore(_isLeftScored);
		// The player is the left slime. If left scored, the player gets Win and the CPU gets Lose,
		// and the other way round otherwise.
		setSlimeStates(_isLeftScored ? SlimeState.Win : SlimeState.Lose, _isLeftScored ? SlimeState.Lose : SlimeState.Win);
		
		_ballContactedToGround = true;
		
		// if previous score reached to the match point
		if(Resources.instance.score.isMatchFinished()) {
			// Adding the result actor makes result.isShowing true, which stops render from
			// stepping the world.
			Resources.instance.currentLevel.recordMatchResult(Resources.instance.score.isLeftWin());
			Resources.instance.result.setResult(Resources.instance.score.isLeftWin());
			MainGame.instance.addActor(Resources.instance.result);
		}
	}
	
	/**
	 * Judge who scores
	 */
	private void judgeWhoScores() {
		// The ball lands on the side that lost the point. For example, a pixel x of 300 is past
		// 240, so left scored; an x of exactly 240 counts as a point for the right.
		_isLeftScored = (WorldConverter.toPix(Resources.instance.ball.getPosition().x)) > Constants.HalfViewportWidth;		
	}
	   
	/**
	 * Score action for screen
	 */
	private void doScoreAction() {
		// Waits until the ball has touched ground and the score animation has ended. It is skipped
		// while the result shows, so the final rally is not reset.
		if((!Resources.instance.result.isShowing()) && (_ballContactedToGround) && (!Resources.instance.score.isInScoringAction())) {
			startNextSession();
		}
	}

	/**
	 * Prepare and start next session
	 */
	private void startNextSession() {
		// Clearing the flag lets the next ball–ground contact score again.
		_ballContactedToGround = false;

		// prepare ball and slimes
		Resources.instance.ball.reset(_isLeftScored ? SlimePositionType.Left : SlimePositionType.Right);
		Resources.instance.player.reset();
		Resources.instance.currentLevel.getSlime().reset();
		
		// Make normal state of both slimes 
		setSlimeStates(SlimeState.Normal, SlimeState.Normal);
	}

	/**
	 * Set slime state for win/lose motion
	 * @param playerState   Player slime state
	 * @param cpuState      CPU slime state
	 */
	private void setSlimeStates(SlimeState playerState, SlimeState cpuState) {
		// The player slime comes first, then the current level's CPU slime.
		Resources.instance.player.setState(playerState);
		Resources.instance.currentLevel.getSlime().setState(cpuState);
	}
	
	/**
	 * Prepare for resuming
	 */
	public void prepareForResuming() {
		// If a match had already ended, it is resolved at once: a win advances to the next stage,
		// and a loss returns to the start screen without spending a continue.
		if(Resources.instance.score.isMatchFinished()) {
			if(Resources.instance.score.isLeftWin()) {
				moveToNextStage();
			}
			else {
				moveToStartScreen();
			}
		}
	}
}
