package esta.video.converter;

import java.util.ArrayList;

/**
 * Values the screens hand each other.
 */
public class Global {
    // Full paths of the files MyVideo lists, in its order; currentIndex points into it.
    public static ArrayList<String> audioPaths = new ArrayList<>();
    public static String currentPath;
    public static int currentIndex;
    // 1 while the user has paused VideoPlay, 0 otherwise.
    public static int playMode;
    public static String videoName;
    public static String videoPath;
    // Length of the slice chosen in ViewVideo, in milliseconds.
    public static int sliceDuration;
    // Counted up on each delete tap in VideoPlay.
    public static int deleteTaps;
}
