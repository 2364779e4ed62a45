package unnamed;

/**
 * Stand-in: the ad request under its other name; an AdRequest is an nh.
 */
public class AdRequest extends nh {

    public static class Builder extends AdRequestBuilder {
    }

    public static class AdRequestBuilder extends nh.a {
        public AdRequestBuilder addTestDevice(String testDeviceId) {
            b(testDeviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
