/*
 * Produces a blink value that rises from Constants.BlinkMinValue to 1 over 0.8 s and falls back
 * over 0.8 s, repeating forever, smoothed by Interpolation.fade. The values move only while the
 * action from createAction runs on an actor.
 */
package com.taltemex.game.sv.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.FloatAction;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.taltemex.game.sv.data.Constants;

public class BlinkActionOrganizer {
	FloatAction _blinkAction = new FloatAction(Constants.BlinkMinValue, 1);
	FloatAction _blinkAction2 = new FloatAction(Constants.BlinkMinValue, 1);

	public BlinkActionOrganizer() {
		_blinkAction.setDuration(.8f);
		_blinkAction2.setDuration(.8f);
		_blinkAction2.setReverse(true);
	}

	public Action createAction() {
		return Actions.repeat(RepeatAction.FOREVER, Actions.sequence(_blinkAction, _blinkAction2));
	}

	public float getValue() {
		float result = _blinkAction.getValue();

		// Once the rising half reaches 1, the falling half is read; until then it is held at 1 so
		// the fall starts from full.
		if(result == 1) {
			result = _blinkAction2.getValue();
		} else {
			_blinkAction2.setValue(1);
		}

		return Interpolation.fade.apply(result);
	}
}
