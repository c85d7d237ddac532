/*
 * Connects the game's ad requests to the Android banner container: closeAd hides that container by
 * posting to the UI thread, since Android views may only be changed there, and showAd does
 * nothing.
 */
package com.taltemex.game.sv.android;

import android.widget.RelativeLayout;

import com.taltemex.game.sv.handlers.IRequestHandler;

public class AdRequestHandler implements IRequestHandler {

    private AndroidLauncher _androidLauncher;
    private RelativeLayout _adRelativeLayout;

    public AdRequestHandler(AndroidLauncher androidLauncher, RelativeLayout adRelativeLayout){
        _androidLauncher = androidLauncher;
        _adRelativeLayout = adRelativeLayout;
    }

    @Override
    public void showAd() {
    }

    @Override
    public void closeAd() {
        _androidLauncher.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                _adRelativeLayout.setVisibility(RelativeLayout.GONE);
            }
        });
    }
}
