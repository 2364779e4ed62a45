package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad network's interstitial ad. There is no ad network here: a request never
 * loads an ad, so a() stays false and the app takes its no-ad branch.
 */
public class nl {
    public nl(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(nf listener) {
    }

    public void a(nh request) {
    }

    // Whether an ad is loaded.
    public boolean a() {
        return false;
    }

    // Shows the loaded ad; with none loaded there is nothing to show.
    public void b() {
    }
}
