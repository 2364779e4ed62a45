package esta.video.converter;

import android.net.Uri;

/**
 * One video of the device, as Select_Video reads it from MediaStore.
 */
public class VideoData {
    String name;
    Uri uri;
    String path;
    // [hh:]mm:ss
    String duration;
    String size;

    public VideoData(String name, Uri uri, String path, long durationMs, String size) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.duration = TimeUtils.formatDuration((int) durationMs);
        this.size = size;
    }
}
