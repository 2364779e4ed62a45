package unnamed;

/**
 * Stand-in for the ad network's ad request (no ad network here). Built by nh.a.
 */
public class nh {

    public static class a {
        // Marks a test device; the stand-in serves no ads, test or not.
        public a b(String testDeviceId) {
            return this;
        }

        public nh a() {
            return new nh();
        }
    }
}
