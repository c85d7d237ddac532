/*
 * An actor that flies a plane sprite across the middle of the stage and, once it has passed, asks
 * the moving screen to advance.
 */
package com.taltemex.game.sv.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.taltemex.game.sv.MainGame;
import com.taltemex.game.sv.data.Constants;

public class Airplane extends Actor {
	private Sprite _airplaneSprite;
	private MoveToAction _action;

	public Airplane() {
		_airplaneSprite = Resources.instance.atlas.createSprite("airplane");
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		_airplaneSprite.setPosition(getX(), getY());
		_airplaneSprite.draw(batch);
	}

	/**
	 * The plane starts fully off the left edge and ends with its left edge a quarter sprite width
	 * past the right edge, taking 3.5 s. The run action fires only after the move finishes.
	 */
	public void prepare() {
		int y = Constants.HalfViewportHeight - (int)_airplaneSprite.getHeight() / 2;
		setPosition(-_airplaneSprite.getWidth(), y);

		_action = Actions.action(MoveToAction.class);
		_action.setPosition(Constants.ViewportWidth + _airplaneSprite.getWidth() / 4, y);
		_action.setDuration(3.5f);

		addAction(Actions.sequence(_action, Actions.run(new Runnable() {
			@Override
			public void run() {
				MainGame.instance.movingScreen.moveToNextScreen();
			}
		})));
	}
}
