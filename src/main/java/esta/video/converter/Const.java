package esta.video.converter;

/**
 * App-wide switches.
 */
public class Const {
    // Interstitial and banner requests are made only while this is true.
    public static final boolean ADS_ENABLED = true;
}
