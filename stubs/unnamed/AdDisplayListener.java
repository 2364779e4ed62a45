package unnamed;

/**
 * Stand-in: the ad listener under its other name; an AdDisplayListener is an nf.
 */
public class AdDisplayListener extends nf {
}
