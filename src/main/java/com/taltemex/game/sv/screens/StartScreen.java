/*
 * Runs the start menu: each frame it clears to white, acts and draws the shared stage, then checks
 * the start group's button flags and asks MainGame for the matching screen; prepare readies the
 * group.
 */
package com.taltemex.game.sv.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.taltemex.game.sv.MainGame;
import com.taltemex.game.sv.actors.Resources;
import com.taltemex.game.sv.data.ScreenType;

public class StartScreen extends ScreenAdapter {

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1.0F, 1.0F, 1.0F, 1.0F);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		Resources.instance.stage.act(Gdx.graphics.getDeltaTime());
		Resources.instance.stage.draw();

		// Only one branch runs per frame, so with several flags set Start beats Instruction, which
		// beats Stats.
		if(Resources.instance.startGroup.isStartPressed()) {
			// The flight to the current opponent comes first, then the match.
			MainGame.instance.moveToNextScreen(ScreenType.Moving);
		}
		else if(Resources.instance.startGroup.isInstructionPressed()) {
			MainGame.instance.moveToNextScreen(ScreenType.Instruction);
		}
		else if(Resources.instance.startGroup.isStatsPressed()) {
			MainGame.instance.moveToNextScreen(ScreenType.Stats);
		}
	}

	public void prepare() {
		Resources.instance.startGroup.prepare();
	}
}
