// A stand-in for the ad SDK's listener: only the callback that AndroidLauncher overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
