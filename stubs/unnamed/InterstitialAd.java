package unnamed;

import android.content.Context;

/**
 * Stand-in: the interstitial under its other name; an InterstitialAd is an nl.
 */
public class InterstitialAd extends nl {

    public InterstitialAd(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        a(adUnitId);
    }

    public void setAdListener(nf listener) {
        a(listener);
    }

    public void loadAd(nh request) {
        a(request);
    }

    public boolean isLoaded() {
        return a();
    }

    public void show() {
        b();
    }
}
