package com.taltemex.game.sv.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.google.android.gms.ads.AdView;
import com.taltemex.game.sv.MainGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Starts the Android app with Robolectric as its host: the launcher, its banner and its close
 * button, through AdRequestHandler and MainGame.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AndroidLauncherTest.ShadowAndroidGraphics.class)
public class AndroidLauncherTest {

	/** Stands in for the device's GL: there is no EGL here and no GL thread runs. */
	@Implements(value = AndroidGraphics.class, isInAndroidSdk = false)
	public static class ShadowAndroidGraphics {
		@Implementation
		protected boolean checkGL20() {
			return true;
		}

		@Implementation
		protected void resume() {
		}

		@Implementation
		protected void destroy() {
		}
	}

	@Test
	public void bannerShowsItsCloseButtonOnceLoadedAndTheButtonClosesIt() {
		// No GL surface appears here, so nothing of libGDX's native code runs.
		GdxNativesLoader.disableNativesLoading = true;
		ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		AndroidLauncher launcher = controller.get();

		ViewGroup layout = (ViewGroup) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
		RelativeLayout adContainer = (RelativeLayout) layout.getChildAt(1);
		assertTrue(adContainer.getChildAt(0) instanceof AdView);
		ImageButton closeButton = (ImageButton) adContainer.getChildAt(1);
		assertEquals(View.GONE, closeButton.getVisibility());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.VISIBLE, closeButton.getVisibility());
		assertEquals(R.drawable.close, shadowOf(closeButton.getDrawable()).getCreatedFromResId());

		// create() never runs without a GL surface; its first step sets the instance.
		MainGame.instance = (MainGame) launcher.getApplicationListener();
		assertTrue(MainGame.instance.requestHandler instanceof AdRequestHandler);
		closeButton.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, adContainer.getVisibility());

		controller.pause().resume();
		launcher.finish();
		controller.pause().stop().destroy();
		assertTrue(launcher.isFinishing());
	}
}
