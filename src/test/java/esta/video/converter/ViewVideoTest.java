/*
 * Tests ViewVideo, which receives a video path in the "videofilename" extra, lets the user choose
 * a slice with the two thumbs of VideoSliceSeekBar and converts that slice's sound to MP3. The
 * conversion runs through the stubbed LoadJNI, which uses the machine's ffmpeg. open builds the
 * screen and drains first the paused executor, then the main looper. x and drag turn progress
 * values into touches on the bar. convert sets the edges, optionally plays, clicks b_compress and
 * drains both queues again, after which the tests check the labels, Global.sliceDuration, the
 * MP3's length and size, the toasts and the launch of MyVideo.
 */
package esta.video.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ViewVideoTest {
    /**
     * Holds the source videos each test creates; JUnit deletes them after the test.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * The conversion task queues here and runs only on runAll, which lets a test act while a
     * conversion is still pending.
     */
    private final PausedExecutorService background = new PausedExecutorService();
    private ActivityController<ViewVideo> screen;
    private ViewVideo activity;
    private VideoSliceSeekBar bar;

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(background);
    }

    private void open(String path) {
        screen = Robolectric.buildActivity(ViewVideo.class, new Intent().putExtra("videofilename", path)).setup();
        activity = screen.get();
        // Background work comes first; idling afterwards delivers the results that work posts to
        // the main thread.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        bar = activity.findViewById(R.id.sbVideo);
    }

    private String label(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Maps a progress value to a pixel x, taking the track to start and end 12 dp inside the bar.
     * With density 1 and a 1000 px bar, pad = 12 and value 10000 of 10000 gives 12 + 976 = 988.
     */
    private float x(int value, int max) {
        float pad = 12 * bar.getResources().getDisplayMetrics().density;
        return pad + (bar.getWidth() - 2 * pad) * value / max;
    }

    /**
     * Sends a down at from, one move to to and an up at to, all with the same timestamp and at the
     * bar's vertical middle.
     */
    private void drag(float from, float to) {
        long now = SystemClock.uptimeMillis();
        for (Object[] step : new Object[][]{{MotionEvent.ACTION_DOWN, from}, {MotionEvent.ACTION_MOVE, to}, {MotionEvent.ACTION_UP, to}}) {
            MotionEvent event = MotionEvent.obtain(now, now, (Integer) step[0], (Float) step[1], bar.getHeight() / 2f, 0);
            bar.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void edgesChooseTheSliceWithinBoundsAndPlayStopsAtTheRightEdge() throws Exception {
        open("/sdcard/clip.mp4");
        VideoView video = activity.findViewById(R.id.videoView1);
        // A 10000 ms length makes the right label "00:10" and the slice duration 10000 - 0.
        Device.prepare(video, "/sdcard/clip.mp4", 10000);
        assertEquals("00:00", label(R.id.left_pointer));
        assertEquals("00:10", label(R.id.right_pointer));
        assertEquals(10000, Global.sliceDuration);

        // Dragging the right thumb far past the left edge stops it at 1000. With the left edge at
        // 0, this shows a 1000 ms gap being kept between the thumbs.
        drag(x(10000, 10000), -50);
        assertEquals(1000, bar.getRightProgress());
        assertEquals("00:01", label(R.id.right_pointer));
        drag(x(1000, 10000), bar.getWidth() + 50);
        assertEquals(10000, bar.getRightProgress());
        // The left thumb, dragged beyond the bar, stops at 9000 = 10000 - 1000, leaving a 1000 ms
        // slice.
        drag(x(0, 10000), bar.getWidth() + 50);
        assertEquals(9000, bar.getLeftProgress());
        assertEquals("00:09", label(R.id.left_pointer));
        assertEquals(1000, Global.sliceDuration);

        // Playing starts at the left edge, 9000.
        activity.findViewById(R.id.buttonply).performClick();
        assertTrue(video.isPlaying());
        assertEquals(9000, video.getCurrentPosition());
        // While the slice plays, dragging the left thumb has no effect; it stays at 9000.
        drag(x(9000, 10000), -50);
        assertEquals(9000, bar.getLeftProgress());

        // Once playback reaches the right edge and 50 ms pass, it stops, and the left thumb moves
        // freely again, down to 0.
        video.seekTo(10000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertFalse(video.isPlaying());
        drag(x(9000, 10000), -50);
        assertEquals(0, bar.getLeftProgress());
    }

    private void convert(String path, int durationMs, int left, int right) throws Exception {
        convert(path, durationMs, left, right, false);
    }

    /**
     * With playFirst set, the slice plays up to its right edge and stops there before converting.
     * The test using this checks that the cut still starts at the left edge.
     */
    private void convert(String path, int durationMs, int left, int right, boolean playFirst) throws Exception {
        open(path);
        VideoView video = activity.findViewById(R.id.videoView1);
        Device.prepare(video, path, durationMs);
        bar.setLeftProgress(left);
        bar.setRightProgress(right);
        if (playFirst) {
            activity.findViewById(R.id.buttonply).performClick();
            video.seekTo(right);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Click, run the conversion task, then idle so its toast and the MyVideo start are
        // delivered.
        activity.findViewById(R.id.b_compress).performClick();
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The one MP3 the conversion wrote. */
    private static File mp3() {
        File folder = new File(Environment.getExternalStorageDirectory(), "MP3 video converter");
        // Fails unless exactly one myaudio_<digits>.mp3 exists, so each test must leave exactly
        // one output.
        File[] mp3s = folder.listFiles((dir, name) -> name.matches("myaudio_\\d+\\.mp3"));
        assertEquals(1, mp3s.length);
        return mp3s[0];
    }

    @Test
    public void convertWritesTheSlicesSoundAsMp3AndOpensMyVideo() throws Exception {
        File video = Device.makeVideo(temp.newFile("clip.mp4"), 4);
        // Edges at 1000 and 3000 ms of the 4 s clip give a 2 s slice.
        convert(video.getPath(), 4000, 1000, 3000);

        File folder = new File(Environment.getExternalStorageDirectory(), "MP3 video converter");
        File mp3 = mp3();
        assertEquals(2.0, Device.length(mp3), 0.2);
        // 256 kbit/s for 2 s
        assertEquals(2 * 256000 / 8, mp3.length(), 4000);
        assertTrue(new File(folder, "vk.log").isFile());
        assertEquals("Successfully  Created " + mp3.getPath(), ShadowToast.getTextOfLatestToast());
        assertEquals(MyVideo.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void convertAfterPlayingTheSliceStillCutsFromItsLeftEdge() throws Exception {
        File video = Device.makeVideo(temp.newFile("clip.mp4"), 4);
        convert(video.getPath(), 4000, 1000, 3000, true);
        assertEquals(2.0, Device.length(mp3()), 0.2);
    }

    @Test
    public void convertCutsASliceThatStartsPastTheFirstHour() throws Exception {
        // The reported 4000000 ms length lets the edges sit at 3600000 and 4000000, a 400 s slice
        // that begins after the first hour.
        File video = Device.makeLongVideo(temp.newFile("long.mp4"), 400);
        convert(video.getPath(), 4000000, 3600000, 4000000);
        assertEquals(400.0, Device.length(mp3()), 1.5);
    }

    @Test
    public void turningTheScreenDuringAConversionClosesItsWaitDialog() throws Exception {
        File video = Device.makeVideo(temp.newFile("clip.mp4"), 4);
        open(video.getPath());
        activity.findViewById(R.id.b_compress).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        // Recreating the screen while the conversion is still queued must dismiss the old wait
        // dialog. The queued task still runs afterwards and writes the MP3.
        screen.recreate();
        assertFalse(wait.isShowing());
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mp3().isFile());
    }

    @Test
    public void convertOfMissingSourceSaysNotFound() throws Exception {
        // The path lies in the temp folder but is never created.
        String gone = new File(temp.getRoot(), "gone.mp4").getPath();
        convert(gone, 4000, 0, 4000);
        assertEquals(gone + " not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedConversionPointsAtTheLog() throws Exception {
        File notVideo = temp.newFile("notes.mp4");
        // The file has a video's name but only text inside, so ffmpeg fails and the toast points
        // at the log.
        Files.write(notVideo.toPath(), "not a video".getBytes());
        convert(notVideo.getPath(), 4000, 0, 4000);
        assertEquals("Check: " + activity.getFilesDir() + "/vk.log for more information.", ShadowToast.getTextOfLatestToast());
    }
}
