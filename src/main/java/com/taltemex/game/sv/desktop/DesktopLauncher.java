package com.taltemex.game.sv.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.taltemex.game.sv.MainGame;
import com.taltemex.game.sv.data.Constants;
import com.taltemex.game.sv.handlers.NullRequestHandler;

/**
 * Desktop start. It shows no ads, so the game gets the NullRequestHandler.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "Volleyball";
		// The stage's own size, 480 x 320.
		config.width = Constants.ViewportWidth;
		config.height = Constants.ViewportHeight;
		new LwjglApplication(new MainGame(new NullRequestHandler()), config);
	}
}
