package com.taltemex.game.sv.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.taltemex.game.sv.MainGame;
import com.taltemex.game.sv.actors.Resources;
import com.taltemex.game.sv.data.ScreenType;

public class InstructionScreen extends ScreenAdapter {

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1.0F, 1.0F, 1.0F, 1.0F);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// The tutorial moves the player and drops the ball through the physics world.
		Resources.instance.world.step(1/60f, 6, 2);

		Resources.instance.stage.act(Gdx.graphics.getDeltaTime());
		Resources.instance.stage.draw();

		// Only a new touch counts, so the touch that opened this screen does not close it.
		if(Gdx.input.justTouched()) {
			Resources.instance.instruction.done();
			MainGame.instance.moveToNextScreen(ScreenType.Moving);
		}
	}

	public void prepare() {
		Resources.instance.instruction.prepare();
	}
}
