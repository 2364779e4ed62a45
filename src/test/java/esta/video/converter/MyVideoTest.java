/*
 * Robolectric tests of MyVideo, which lists the files of the "MP3 video converter" folder on
 * external storage and opens VideoPlay for the tapped file. AsyncTask work is queued on a paused
 * executor, so each test decides when the folder is read. runAll() does the background part, and
 * idling the main looper delivers the result to the grid. tapFile creates the files, runs the
 * load, taps one row and returns the intent that the tap started.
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
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyVideoTest {
    /**
     * Holds queued background tasks until runAll() is called.
     */
    private final PausedExecutorService background = new PausedExecutorService();
    private final File folder = new File(Environment.getExternalStorageDirectory(), "MP3 video converter");

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(background);
        // Reports external storage as mounted to the screen under test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Opens MyVideo over the given files of the folder and taps the file at index tap. */
    static Intent tapFile(PausedExecutorService background, File folder, int tap, String... names) throws Exception {
        folder.mkdirs();
        for (String name : names) {
            // The files stay empty; the test only looks at their names and paths.
            new File(folder, name).createNewFile();
        }
        MyVideo activity = Robolectric.setupActivity(MyVideo.class);
        // runAll() must come first: idling the looper before it would find no result to deliver,
        // and the grid would still be empty.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = activity.findViewById(R.id.VideogridView);
        // Each grid cell is the TextView itself, so child index tap is the tap-th visible row from
        // the top.
        TextView row = (TextView) grid.getChildAt(tap);
        row.performClick();
        // The tapped row's text must be the file name of the path stored in Global.currentPath.
        assertEquals(new File(Global.currentPath).getName(), row.getText().toString());
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsMyaudioFilesAndTapOpensVideoPlay() throws Exception {
        // Set to 1 beforehand, so the last check shows that the tap resets it to 0.
        Global.playMode = 1;
        Intent started = tapFile(background, folder, 1, "myaudio_1.mp3", "myaudio_2.mp3", "vk.log");

        assertEquals(VideoPlay.class.getName(), started.getComponent().getClassName());
        // Compared as sets because the order of a folder listing is not guaranteed; vk.log must
        // not appear among them.
        assertEquals(new HashSet<>(Arrays.asList(folder + "/myaudio_1.mp3", folder + "/myaudio_2.mp3")),
                new HashSet<>(Global.audioPaths));
        // Index 1 is the tapped row, and audioPaths.get(1) is its path, so the grid order and the
        // list order agree.
        assertEquals(1, Global.currentIndex);
        assertEquals(Global.audioPaths.get(1), Global.currentPath);
        assertEquals(0, Global.playMode);
    }

    @Test
    public void leavingWhileTheFolderIsReadClosesTheWaitDialog() {
        // The folder exists and the executor is never run, so the read is still pending while the
        // wait dialog shows.
        folder.mkdirs();
        ActivityController<MyVideo> screen = Robolectric.buildActivity(MyVideo.class).setup();
        Dialog wait = ShadowDialog.getLatestDialog();
        // Destroying the screen while the read is still queued must dismiss the wait dialog.
        screen.pause().stop().destroy();
        assertFalse(wait.isShowing());
    }

    @Test
    public void missingFolderSaysNoVideoFoundAndBackOpensHome() {
        // No folder is created in this test, so the screen has nothing to list.
        MyVideo activity = Robolectric.setupActivity(MyVideo.class);
        assertEquals("No Video Found", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.btnBack).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
