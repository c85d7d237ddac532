/*
 * Drives the real MainGame without a window so tests can step it frame by frame. setUpBackend must
 * run first: it builds the headless backend once per JVM, installs the static Gdx spies and GL
 * mock, and resets input and preferences for each test. The constructor runs create and resize as
 * a launcher would, and frames, touch and placeBall then act on the shared Resources.instance
 * stage and physics world.
 */
package com.taltemex.game.sv;

import static org.junit.Assume.assumeTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import java.nio.IntBuffer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Array;
import com.taltemex.game.sv.actors.Ball;
import com.taltemex.game.sv.actors.Resources;
import com.taltemex.game.sv.handlers.IRequestHandler;
import com.taltemex.game.sv.utils.WorldConverter;

/**
 * Runs MainGame as DesktopLauncher joins it, on libGDX's headless backend with a mocked GL20, a
 * 480 x 320 screen, 1/60 s frames, a mocked Gdx.input and test-only "data" preferences.
 */
public class HeadlessGame {
	/**
	 * Null until the first setUpBackend, which relies on that to build the backend only once;
	 * later calls clear it rather than replace it.
	 */
	public static Preferences prefs;

	public final MainGame game;

	public HeadlessGame(IRequestHandler handler) {
		game = new MainGame(handler);
		game.create();
		game.resize(480, 320);
	}

	/** libGDX 1.5.5 ships natives for x86 only; call first in every test that loads them. */
	public static void setUpBackend() {
		String arch = System.getProperty("os.arch");
		assumeTrue(arch.equals("amd64") || arch.equals("x86_64"));
		if (prefs == null) {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			// The backend's listener is an empty adapter and a negative interval keeps its loop
			// from rendering, so only frames() renders MainGame.
			config.renderInterval = -1;
			new HeadlessApplication(new ApplicationAdapter() {}, config);
			prefs = new HeadlessPreferences("sv-test-data", ".prefs/");
			Gdx.app = spy(Gdx.app);
			doReturn(prefs).when(Gdx.app).getPreferences("data");
			Gdx.graphics = spy(Gdx.graphics);
			// A fixed size and a 1/60 s frame time make every run repeatable.
			doReturn(480).when(Gdx.graphics).getWidth();
			doReturn(320).when(Gdx.graphics).getHeight();
			doReturn(1 / 60f).when(Gdx.graphics).getDeltaTime();
			// Unstubbed mock calls return 0; handing out id 1 and writing a status of 1 into the
			// buffers lets shader programs built during create report success.
			GL20 gl = mock(GL20.class);
			when(gl.glCreateShader(anyInt())).thenReturn(1);
			when(gl.glCreateProgram()).thenReturn(1);
			doAnswer(invocation -> ((IntBuffer) invocation.getArgument(2)).put(0, 1))
					.when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any(IntBuffer.class));
			doAnswer(invocation -> ((IntBuffer) invocation.getArgument(2)).put(0, 1))
					.when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
			Gdx.gl = Gdx.gl20 = gl;
		}
		// A fresh mock on each call, so stubs set in one test do not leak into the next.
		Gdx.input = mock(Input.class);
		prefs.clear();
		prefs.flush();
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++) {
			game.render();
		}
	}

	/** A tap at stage coordinates (y up), through the stage as the input processor gets it. */
	public void touch(float x, float y) {
		// The stage takes screen coordinates with y down, so a tap at y 120 goes in as 200 from
		// the top.
		Resources.instance.stage.touchDown((int) x, (int) (320 - y), 0, 0);
		Resources.instance.stage.touchUp((int) x, (int) (320 - y), 0, 0);
	}

	/** Moves the ball to pixel (x, y) at rest. */
	public void placeBall(float x, float y) {
		Array<Body> bodies = new Array<Body>();
		Resources.instance.world.getBodies(bodies);
		for (Body body : bodies) {
			if (body.getUserData() instanceof Ball) {
				body.setTransform(WorldConverter.toMeter(x), WorldConverter.toMeter(y), 0);
				body.setLinearVelocity(0, 0);
			}
		}
	}
}
