/*
 * A sprite button whose hit area is the given rectangle. A touch sets a pressed flag that stays
 * set until reset, so callers poll isPressed and then call reset.
 */
package com.taltemex.game.sv.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class Button extends Actor {
	Sprite _button;
	private boolean _isPressed;

	public Button(String spriteName, Rectangle rect) {
		_button = new Sprite(Resources.instance.atlas.createSprite(spriteName));
		_button.setPosition(rect.getX(), rect.getY());

		setBounds(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());

		addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				_isPressed = true;
				return true;
			}
		});
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		_button.draw(batch);
	}

	public void reset() {
		_isPressed = false;
	}

	public boolean isPressed() {
		return _isPressed;
	}
}
