package com.google.android.gms.ads;

/**
 * Stand-in for the ad network's ad listener. The stand-in network loads no ad, so none of these
 * is called by it.
 */
public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
