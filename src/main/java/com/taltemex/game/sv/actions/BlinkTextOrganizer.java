/*
 * Draws red text whose alpha follows a BlinkActionOrganizer. The constructor attaches the blink
 * action to the given actor, so that actor's act drives the timing, and draw reads the current
 * value each frame.
 */
package com.taltemex.game.sv.actions;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.taltemex.game.sv.data.Constants;

public class BlinkTextOrganizer {
	BlinkActionOrganizer _blinkActionOrganizer = new BlinkActionOrganizer();

	BitmapFont _font;
	CharSequence _text;
	BitmapFont.TextBounds _textBounds;
	Vector2 _pos;

	public BlinkTextOrganizer(Actor actor, CharSequence text) {
		actor.addAction(_blinkActionOrganizer.createAction());

		_font = new BitmapFont();
		_font.setColor(Color.RED);
		_font.setScale(2f);
		// Linear filtering keeps the twice-scaled glyphs smooth.
		_font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		_text = text;
		_textBounds = _font.getBounds(_text);

		// Centred across the 480x320 stage, with the text's top half its height below the middle,
		// so it sits under a title drawn from y 160 up (Result's win text).
		_pos = new Vector2(Constants.HalfViewportWidth - _textBounds.width / 2, Constants.HalfViewportHeight - _textBounds.height / 2);
	}

	public void setPosition(float x, float y) {
		_pos = new Vector2(x, y);
	}
	
	/**
	 * BitmapFont draws downward from y, so putting y half a text height above the middle centres
	 * the text vertically on the stage.
	 */
	public void setCenterPosition() {
		_pos = new Vector2(Constants.HalfViewportWidth - _textBounds.width / 2, Constants.HalfViewportHeight + _textBounds.height / 2);
	}

	public BitmapFont.TextBounds getTextBounds() {
		return _textBounds;
	}
	
	public void draw(Batch batch) {
		// Only the alpha changes each frame; the colour stays red.
		float result = _blinkActionOrganizer.getValue();
		_font.setColor(1, 0, 0, result);
		_font.draw(batch, _text, _pos.x, _pos.y);
	}
	
	public float getValue() {
		return _blinkActionOrganizer.getValue();
	}
}
