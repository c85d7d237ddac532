/*
 * Opens the instruction screen with the start menu's tap, samples the player and ball at set frame
 * counts, then stubs a new touch.
 */
package com.taltemex.game.sv.screens;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.taltemex.game.sv.HeadlessGame;
import com.taltemex.game.sv.MainGame;
import com.taltemex.game.sv.actors.Resources;
import com.taltemex.game.sv.handlers.NullRequestHandler;

import org.junit.Test;

public class InstructionScreenTest {

	@Test
	public void tutorialMovesThePlayerLeftThenRightDropsTheBallAndATouchStartsTheFlight() {
		HeadlessGame.setUpBackend();
		HeadlessGame h = new HeadlessGame(new NullRequestHandler());
		MainGame game = h.game;
		h.touch(240, 120);
		// justTouched on the mocked input stays false until stubbed, so these frames cannot close
		// the tutorial.
		h.frames(60);
		assertSame(game.instructionScreen, game.getScreen());

		float start = Resources.instance.player.getCurrentPosition().x;
		h.frames(90);
		float afterLeft = Resources.instance.player.getCurrentPosition().x;
		assertTrue(afterLeft < start);
		h.frames(120);
		assertTrue(Resources.instance.player.getCurrentPosition().x > afterLeft);

		assertNull(Resources.instance.ball.getStage());
		// After 570 frames in all, 9.5 s, the ball is on the stage.
		h.frames(300);
		assertSame(Resources.instance.stage, Resources.instance.ball.getStage());

		when(Gdx.input.justTouched()).thenReturn(true);
		h.frames(1);
		assertSame(game.movingScreen, game.getScreen());
	}
}
