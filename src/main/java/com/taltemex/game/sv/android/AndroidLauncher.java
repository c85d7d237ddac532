/*
 * Starts the game full screen on Android with a banner ad placed over its top-left corner.
 * onCreate builds a container that holds the AdView and a close button, which stays hidden until
 * an ad loads. It hands that container to the game through AdRequestHandler, then stacks the game
 * view and the container in one RelativeLayout. Tapping close asks the game's request handler to
 * hide the container.
 */
package com.taltemex.game.sv.android;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.taltemex.game.sv.MainGame;

public class AndroidLauncher extends AndroidApplication {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Make fullscreen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //No Need Status & Action Bars
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        //AdMob
        RelativeLayout adRelativeLayout;
        RelativeLayout.LayoutParams adRelativeLayoutParams;
        final ImageView closeButton;
        {
            adRelativeLayout = new RelativeLayout(this);
            adRelativeLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            adRelativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            adRelativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

            closeButton = new ImageButton(this);
            closeButton.setPadding(0, 0, 0, 0);
            closeButton.setImageResource(R.drawable.close);
            closeButton.setAdjustViewBounds(true);
            // The button stays hidden until onAdLoaded, so it never appears over an empty area
            // when no ad loads.
            closeButton.setVisibility(View.GONE);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainGame.instance.requestHandler.closeAd();
                }
            });

            final AdView adView = new AdView(this);
            // A generated id is needed because the close button's ALIGN_RIGHT rule refers to the
            // ad view by id.
            adView.setId(View.generateViewId());
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId("YOUR_AD_UNIT_ID");
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    closeButton.setVisibility(View.VISIBLE);
                }
            });

            AdRequest adRequest;
            {
                AdRequest.Builder builder = new AdRequest.Builder();
                // Devices listed as test devices receive test ads instead of live ones.
                builder = builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("YOUR_TEST_DEVICE_ID");
                adRequest = builder.build();
            }

            adView.loadAd(adRequest);

            RelativeLayout.LayoutParams adLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            adLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

            RelativeLayout.LayoutParams closeLayoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Combined with the default top placement, this puts the button at the ad's top-right
            // corner.
            closeLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, adView.getId());
            closeLayoutParams.setMargins(0, 0, 0, 0);

            adRelativeLayout.addView(adView, adLayoutParams);
            adRelativeLayout.addView(closeButton, closeLayoutParams);
        }

        //LibGDX
        AndroidApplicationConfiguration configgdx = new AndroidApplicationConfiguration();
        configgdx.useAccelerometer = false;
        configgdx.useCompass = false;
        // The ad container is passed into the game through AdRequestHandler, so game code can hide
        // it later.
        View gameView = initializeForView(new MainGame(new AdRequestHandler(AndroidLauncher.this, adRelativeLayout)), configgdx);

        RelativeLayout layout = new RelativeLayout(this);
        // The game view is added first, so the ad container added after it draws on top.
        layout.addView(gameView);
        layout.addView(adRelativeLayout, adRelativeLayoutParams);

        setContentView(layout);
    }
}
