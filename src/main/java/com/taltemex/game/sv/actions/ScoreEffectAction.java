/*
 * A scene2d action for a score popup: each act call moves x by the set step, lowers y by 0.1,
 * fades alpha by 0.0125 and grows scale by 0.1.
 */
package com.taltemex.game.sv.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class ScoreEffectAction extends Action {
	private float _xInterval;
	private float _x;
	private float _y;
	private float _alpha;
	private float _scale;

	public ScoreEffectAction() {
	}

	public boolean act(float delta) {
		_x += _xInterval;
		_y -= 0.1;
		_alpha -= 0.0125;
		_scale += 0.1;
		// Starting from alpha 1, this ends after about 72 calls, with scale near 9.2.
		return _alpha <= 0.1;
	}

	public void setConditions(float x, float y, float xInterval) {
		_alpha = 1;
		_scale = 2;
		_x = x;
		_y = y;
		_xInterval = xInterval;
	}

	public float getX() {
		return _x;
	}

	public float getY() {
		return _y;
	}

	public float getAlpha() {
		return _alpha;
	}

	public float getScale() {
		return _scale;
	}
}
