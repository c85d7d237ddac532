/*
 * Entry point of the libGDX game: create loads saved data, builds the shared Resources and every
 * screen, and shows the start screen, and moveToNextScreen switches screens on a cleared stage.
 * resize records the real screen size that shrink and fill use to fit the viewport around an ad,
 * and pause saves game data.
 */
package com.taltemex.game.sv;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.taltemex.game.sv.actors.Resources;
import com.taltemex.game.sv.actors.Slime;
import com.taltemex.game.sv.data.GameDataManager;
import com.taltemex.game.sv.data.ScreenType;
import com.taltemex.game.sv.handlers.IRequestHandler;
import com.taltemex.game.sv.screens.EndScreen;
import com.taltemex.game.sv.screens.GameScreen;
import com.taltemex.game.sv.screens.InstructionScreen;
import com.taltemex.game.sv.screens.MovingScreen;
import com.taltemex.game.sv.screens.StartScreen;
import com.taltemex.game.sv.screens.StatsScreen;

public class MainGame extends Game {
	// Screens
	public GameScreen gameScreen;
	public MovingScreen movingScreen;
	public EndScreen endScreen;
	public InstructionScreen instructionScreen;
	public StatsScreen statsScreen;
	public StartScreen startScreen;

	// Singleton
	public static MainGame instance;

	// Libgdx
	private int _originalScreenWidth;
	private int _originalScreenHeight;
	private Box2DDebugRenderer _debugRenderer;

	// Ads
	public IRequestHandler requestHandler;
	/**
	 * Games started since create; the ad is closed from the second game on.
	 */
	private int _gameCount;

	public MainGame(IRequestHandler requestHandler) {
		this.requestHandler = requestHandler;
	}

	@Override
	public void create () {
		_gameCount = 0;

		// Saved data loads first, and instance is set before Resources and the screens are built.
		GameDataManager.instance.load();

		instance = this;
		Resources.create();

		// Important process to get touch event
		Gdx.input.setInputProcessor(Resources.instance.stage);

		gameScreen = new GameScreen();
		movingScreen = new MovingScreen();
		endScreen = new EndScreen();
		instructionScreen = new InstructionScreen();
		statsScreen = new StatsScreen();
		startScreen = new StartScreen();
		startScreen.prepare();

		setScreen(startScreen);

		gameScreen.prepareForResuming();

		requestHandler.showAd();
	}

	@Override
	public void render () {
		super.render();
	}

	@Override
	public void dispose() {
		Resources.instance.dispose();
	}

	@Override
	public void resize(int width, int height) {
		_originalScreenWidth = width;
		_originalScreenHeight = height;
		Resources.instance.stage.getViewport().update(width, height, true);
	}

	/**
	 * Fits the viewport beside an ad: width drops by adapterWidth as given, height by
	 * adapterHeight scaled by screen height over 320. With an 800x640 screen and a 100x50 ad, rate
	 * is 2 and the viewport becomes 700x540. Relies on resize having run first.
	 */
	public void shrink(int adapterWidth, int adapterHeight) {
		float rate = _originalScreenHeight / 320f;
		int width = _originalScreenWidth - adapterWidth;
		int height = _originalScreenHeight - (int)(adapterHeight * rate);

		Resources.instance.stage.getViewport().update(width, height, true);
	}

	public void fill() {
		Resources.instance.stage.getViewport().update(_originalScreenWidth, _originalScreenHeight, true);
	}

	@Override
	public void pause() {
		GameDataManager.instance.save();
	}

	@Override
	public void resume() {
	}

	public void removeActors() {
		// The actors are copied to an array first, because each remove changes the stage's own
		// list while it is being walked.
		Actor[] actors = Resources.instance.stage.getActors().toArray();
		for(Actor actor : actors) {
			removeActor(actor);
		}
	}

	public void moveToNextScreen(ScreenType screenType) {
		// Every screen switch starts from an empty stage, and each screen is prepared before
		// setScreen shows it.
		removeActors();

		switch(screenType) {
			case Start:
				startScreen.prepare();
				setScreen(startScreen);
				break;
			case Moving:
				movingScreen.prepare();
				setScreen(movingScreen);
				break;
			case Game:
				_gameCount++;

				if(_gameCount > 1) {
					requestHandler.closeAd();
				}

				gameScreen.prepare();
				setScreen(gameScreen);
				break;
			case End:
				endScreen.prepare();
				setScreen(endScreen);
				break;
			case Instruction:
				instructionScreen.prepare();
				setScreen(instructionScreen);
				break;
			case Stats:
				statsScreen.prepare();
				setScreen(statsScreen);
				break;
		}
	}

	/**
	 * Slimes are marked active on joining the stage and inactive on leaving it, so the flag tracks
	 * stage membership while these two methods are used.
	 */
	public void addActor(Actor actor) {
		if(actor instanceof Slime) {
			((Slime)actor).setActive(true);
		}

		Resources.instance.stage.addActor(actor);
	}

	public void removeActor(Actor actor) {
		if(actor instanceof Slime) {
			((Slime)actor).setActive(false);
		}

		actor.remove();
	}
}
