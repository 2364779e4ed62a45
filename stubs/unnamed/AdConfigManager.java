package unnamed;

import android.content.Context;

/**
 * Stand-in for the ad network's configuration; there is nothing to configure.
 */
public class AdConfigManager {
    public static AdConfigManager b(Context context) {
        return new AdConfigManager();
    }

    public void a() {
    }
}
