/*
 * An on-screen left or right arrow control: a full-height, 128-pixel-wide touch strip at one side
 * of the stage reports whether it is held. The sprite is drawn at a fixed spot that bounce can
 * offset.
 */
package com.taltemex.game.sv.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.taltemex.game.sv.data.ArrowType;
import com.taltemex.game.sv.data.Constants;

public class Arrow extends Actor {
	private Sprite _arrowSprite;
	private Vector2 _defaultPos;
	private ArrowType _arrowType;
	private boolean _isPressed;

	public Arrow(ArrowType type) {
		_arrowType = type;

		_arrowSprite = new Sprite(Resources.instance.atlas.createSprite("arrow"));

		if(type == ArrowType.Right) {
			_arrowSprite.flip(true, false);
			// 352 plus 128 reaches the right edge of the 480-wide stage.
			setBounds(352, 0, 128, Constants.ViewportHeight);
		} else {
			setBounds(0, 0, 128, Constants.ViewportHeight);
		}

		// The default position must exist before resetPosition uses it.
		calcDefaultPosition();
		resetPosition();

		addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				_isPressed = true;
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				_isPressed = false;
			}
		});
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		_arrowSprite.draw(batch, 0.9f);
	}

	private void calcDefaultPosition() {
		if(_arrowType == ArrowType.Right) {
			_defaultPos = new Vector2(416, 128);
		} else {
			_defaultPos = new Vector2(0, 128);
		}
	}

	public boolean isPressed() {
		return _isPressed;
	}

	public void resetPosition() {
		_arrowSprite.setPosition(_defaultPos.x, _defaultPos.y);
	}

	/**
	 * Lifts the sprite by 15 pixels per unit of value; for example, 0.5 gives y 135.5.
	 */
	public void bounce(float value) {
		_arrowSprite.setPosition(_defaultPos.x, _defaultPos.y + 15 * value);
	}
}
