package unnamed;

/**
 * Stand-in for the ad network's ad listener. The stand-in network loads no ad, so none of these
 * is called by it.
 */
public class nf {
    // The ad was closed.
    public void c() {
    }

    // Loading failed with this error code.
    public void a(int errorCode) {
    }

    public void a() {
    }

    public void onAdClosed() {
    }
}
