package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad network's start-up call; there is no ad network to start.
 */
public class MobileAdsInitializer {
    public static void a(Context context, String appId) {
    }
}
