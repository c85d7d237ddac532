/*
 * Shows the end screen: each frame it clears to white, acts and draws the shared stage from
 * Resources, and returns to the start screen once the champion group reports a click; prepare
 * readies that group.
 */
package com.taltemex.game.sv.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.taltemex.game.sv.MainGame;
import com.taltemex.game.sv.actors.Resources;
import com.taltemex.game.sv.data.ScreenType;

public class EndScreen extends ScreenAdapter {

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1.0F, 1.0F, 1.0F, 1.0F);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		Resources.instance.stage.act(Gdx.graphics.getDeltaTime());
		Resources.instance.stage.draw();

		if(Resources.instance.champion.isClicked()) {
			MainGame.instance.moveToNextScreen(ScreenType.Start);
		}
	}

	public void prepare() {
		Resources.instance.champion.prepare();
	}
}
