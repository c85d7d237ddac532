/*
 * Draws the current opponent's background sprite at 90% alpha, stretched across the full width
 * from the ground height to the top.
 */
package com.taltemex.game.sv.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.taltemex.game.sv.data.Constants;

public class Background extends Actor {
	private Sprite _bgSprite;

	@Override
	public void draw(Batch batch, float parentAlpha) {
		_bgSprite.draw(batch, .9f);
	}

	/**
	 * This must run before the first draw, since the sprite is null until then.
	 */
	public void changeSprite(Slime slime) {
		_bgSprite = slime.getBackgroundSprite();

		_bgSprite.setBounds(0, Constants.GroundHeight, Constants.ViewportWidth, Constants.ViewportHeight - Constants.GroundHeight);
	}
}
