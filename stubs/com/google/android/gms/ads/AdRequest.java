package com.google.android.gms.ads;

/**
 * Stand-in for the ad network's ad request (no ad network here). Built by AdRequest.Builder.
 */
public class AdRequest {

    public static class Builder {
        // Marks a test device; the stand-in serves no ads, test or not.
        public Builder addTestDevice(String testDeviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
