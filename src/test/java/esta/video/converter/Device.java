package esta.video.converter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.VideoView;

import java.io.File;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The device's part in the tests: media files made with ffmpeg, and the player's prepared
 * callback.
 */
final class Device {

    /** Makes a video of the given length with a tone as its sound. */
    static File makeVideo(File file, int seconds) throws Exception {
        run("ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=" + seconds + ":size=64x48:rate=10",
                "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds, "-shortest", file.getPath());
        return file;
    }

    /** Makes a long video quickly: a 10 s one, repeated. */
    static File makeLongVideo(File file, int tenSeconds) throws Exception {
        File clip = makeVideo(new File(file.getParent(), "ten-" + file.getName()), 10);
        run("ffmpeg", "-y", "-stream_loop", String.valueOf(tenSeconds - 1), "-i", clip.getPath(), "-c", "copy", file.getPath());
        return file;
    }

    /** The length of a media file in seconds, as ffprobe reads it. */
    static double length(File file) throws Exception {
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "default=noprint_wrappers=1:nokey=1", file.getPath()).trim());
    }

    private static String run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).redirectInput(new File("/dev/null"))
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String out = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor());
        return out;
    }

    /** The player has opened the file and knows its length: the VideoView's prepared callback. */
    static void prepare(VideoView view, String path, int durationMs) throws Exception {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        shadowOf(view).setDuration(durationMs);
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(path);
        player.prepare();
        shadowOf(view).getOnPreparedListener().onPrepared(player);
    }
}
