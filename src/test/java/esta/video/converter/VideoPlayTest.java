/*
 * Tests the VideoPlay screen, opened as if the first of two converted MP3s had been tapped, with
 * Device.prepare making its VideoView report a 20 s length. setUp installs the paused executor
 * before the activity is built, so background tasks wait until a test runs them. Each test then
 * clicks the screen's buttons and checks the video's path and position, the toasts, the dialogs
 * and the next started activity. Simulated time moves only when a test idles the main looper.
 */
package esta.video.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayTest {
    /**
     * AsyncTasks queue here and run only when runAll is called, so a test decides when background
     * work happens.
     */
    private final PausedExecutorService background = new PausedExecutorService();
    /**
     * The converter's output folder on the shadow external storage. It is passed to
     * MyVideoTest.tapFile together with the two file names.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "MP3 video converter");
    private VideoPlay activity;
    private VideoView video;

    @Before
    public void setUp() throws Exception {
        // This must come before the activity is built, or tasks started during its creation would
        // not land on the paused executor.
        ShadowPausedAsyncTask.overrideExecutor(background);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Index 0 selects myaudio_1.mp3, which is why the tests expect Global.audioPaths.get(0) to
        // be loaded first.
        Intent intent = MyVideoTest.tapFile(background, folder, 0, "myaudio_1.mp3", "myaudio_2.mp3");
        activity = Robolectric.buildActivity(VideoPlay.class, intent).setup().get();
        video = activity.findViewById(R.id.videoView1);
        // A 20000 ms length sets the seek bar's max to 20000 and the right label to "00:20" (20
        // s).
        Device.prepare(video, Global.currentPath, 20000);
    }

    private void idleFor(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void playsPausesSeeksAndStepsWithinTheLength() {
        SeekBar seekBar = activity.findViewById(R.id.sbVideo);
        assertEquals(Global.audioPaths.get(0), shadowOf(video).getVideoPath());
        assertEquals(20000, seekBar.getMax());
        assertEquals("00:20", ((TextView) activity.findViewById(R.id.right_pointer)).getText().toString());
        // Advances the main looper's clock by one second before checking that playback has
        // started.
        idleFor(1000);
        assertTrue(video.isPlaying());

        // The same button toggles: the first click pauses, the second resumes.
        click(R.id.puaseplay);
        idleFor(2000);
        assertFalse(video.isPlaying());
        click(R.id.puaseplay);
        assertTrue(video.isPlaying());

        // Calls the listener directly with fromUser set to true, as a drag would, so the video
        // seeks to progress 7000.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 7000, true);
        assertEquals(7000, video.getCurrentPosition());
        // One backward step takes 7000 to 2000, a 5000 ms step. From 2000 another step would fall
        // below 0, so the screen toasts and the position stays at 2000.
        click(R.id.btnbackword);
        assertEquals(2000, video.getCurrentPosition());
        click(R.id.btnbackword);
        assertEquals("Sorry! You cant backward", ShadowToast.getTextOfLatestToast());
        assertEquals(2000, video.getCurrentPosition());

        video.seekTo(15000);
        // 15000 + 5000 = 20000 equals the length and is allowed. The next step would pass 20000,
        // so it toasts instead.
        click(R.id.btnforword);
        assertEquals(20000, video.getCurrentPosition());
        click(R.id.btnforword);
        assertEquals("Sorry! You cant forward", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nextAndPreviousWalkTheListAndStopAtItsEnds() {
        click(R.id.btnpreviose);
        assertEquals("No More Found", ShadowToast.getTextOfLatestToast());
        // Clearing the toast record keeps the later "No More Found" check from matching this first
        // one.
        ShadowToast.reset();
        click(R.id.btnnext);
        assertEquals(Global.audioPaths.get(1), shadowOf(video).getVideoPath());
        // Index 1 is the end of the two-item list, so this Next click has nowhere to go.
        click(R.id.btnnext);
        assertEquals("No More Found", ShadowToast.getTextOfLatestToast());
        click(R.id.btnpreviose);
        assertEquals(Global.audioPaths.get(0), shadowOf(video).getVideoPath());
    }

    @Test
    public void shareOffersTheFileAsAudio() {
        click(R.id.btnShare);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("audio/*", send.getType());
        assertEquals(Uri.fromFile(new File(Global.currentPath)), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deleteAsksThenRemovesTheFileAndItsMediaStoreRow() {
        // Registers the test's MediaStore provider, so the delete's row removal reaches it and is
        // recorded in deletedPath.
        Robolectric.buildContentProvider(SelectVideoTest.MediaProvider.class).create(MediaStore.AUTHORITY);
        File file = new File(Global.currentPath);
        click(R.id.btn_delete);
        // The negative button cancels. idleFor(0) runs the queued main-looper tasks without
        // advancing time, and the file must survive.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleFor(0);
        assertTrue(file.exists());

        click(R.id.btn_delete);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming deletes the file and its MediaStore row, shows a toast and returns to
        // MyVideo.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        assertFalse(file.exists());
        assertEquals(file.getPath(), SelectVideoTest.MediaProvider.deletedPath);
        assertEquals("Video Deleted Successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(MyVideo.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
