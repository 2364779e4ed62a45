package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad network's interstitial ad. There is no ad network here: a request never
 * loads an ad, so isLoaded() stays false and the app takes its no-ad branch.
 */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    // Shows the loaded ad; with none loaded there is nothing to show.
    public void show() {
    }
}
