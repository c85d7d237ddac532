/*
 * Shows the transition between matches. prepare adds the airplane and the clouds to the shared
 * stage, render clears to sky blue and then acts and draws that stage, and moveToNextScreen
 * switches to the Game screen.
 */
package com.taltemex.game.sv.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.taltemex.game.sv.MainGame;
import com.taltemex.game.sv.actors.Cloud;
import com.taltemex.game.sv.actors.Resources;
import com.taltemex.game.sv.data.ScreenType;

public class MovingScreen implements Screen {

	@Override
	public void render(float delta) {
		// Base background
		Gdx.gl.glClearColor(0.1F, 0.8F, 1.0F, 1.0F);
		// The clear comes first so that each frame draws over a fresh sky-blue background.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			
		Resources.instance.stage.act(Gdx.graphics.getDeltaTime());
		Resources.instance.stage.draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
	
	public void moveToNextScreen() {
		MainGame.instance.moveToNextScreen(ScreenType.Game);
	}

	public void prepare() {
		Resources.instance.airplane.prepare();
		MainGame.instance.addActor(Resources.instance.airplane);
		
		// Each cloud gets its place in the clouds collection as an index, counting up from 0.
		int cloudIndex = 0;
		for(Cloud cloud : Resources.instance.clouds) {
			cloud.prepare(cloudIndex);
			MainGame.instance.addActor(cloud);
			cloudIndex++;
		}
	}

}
