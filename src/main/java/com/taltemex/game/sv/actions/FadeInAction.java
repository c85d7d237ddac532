/*
 * A scene2d action that raises an alpha by 0.011 per act call, not per second, and ends once the
 * alpha reaches 1.
 */
package com.taltemex.game.sv.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class FadeInAction extends Action {
	public static float DefaultAlpha = 0.05f;

	private CharSequence _text;
	private float _alpha;
	private boolean _completed;

	public FadeInAction() {
	}

	public FadeInAction(CharSequence text) {
		_text = text;
	}

	public boolean act(float delta) {
		_alpha += 0.011;
		_completed = _alpha >= 1f;
		return _completed;
	}

	public CharSequence getText(){
		return _text;
	}

	public float getAlpha(){
		return _alpha;
	}

	public boolean isCompleted() {
		return _completed;
	}

	/**
	 * After reset it takes about 87 calls to go from 0.05 to 1.
	 */
	public void reset(){
		_completed = false;
		_alpha = DefaultAlpha;
	}
}
