package unnamed;

/**
 * Stand-in for an ad object that Select_Video releases when it closes; it holds nothing.
 */
public class elv {
    public void a() {
    }

    public void b() {
    }
}
