/*
 * Robolectric tests of Select_Video, which queries MediaStore for videos, lists each with title,
 * duration and thumbnail, and opens ViewVideo for a tapped row. MediaProvider is registered under
 * MediaStore.AUTHORITY, so the screen's media queries, typed file opens and deletes reach it. It
 * answers every query with the static rows cursor and records the sort order and any deleted path.
 * setUp builds a fresh PNG thumbnail and two video rows for each test. Background work runs only
 * when the paused executor is told to, so launch() runs it and then idles the main looper.
 */
package esta.video.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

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

@RunWith(RobolectricTestRunner.class)
public class SelectVideoTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** The device's media store: answers the video query with the test's files. */
    public static class MediaProvider extends ContentProvider {
        /**
         * These fields are static because Robolectric creates the provider instance, so tests
         * reach its state through the class. setUp replaces rows and thumbnail; sortOrder and
         * deletedPath keep whatever was last written.
         */
        static String sortOrder;
        static MatrixCursor rows;
        static File thumbnail;
        static String deletedPath;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets the same cursor, whatever its uri, projection or selection. Only
            // the requested sort order is kept, for checking.
            sortOrder = order;
            return rows;
        }

        @Override
        public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeType, Bundle opts, CancellationSignal signal) throws java.io.FileNotFoundException {
            // Any typed open, whatever the uri or mime type, gets the whole 8x8 PNG written in
            // setUp.
            return new AssetFileDescriptor(ParcelFileDescriptor.open(thumbnail, ParcelFileDescriptor.MODE_READ_ONLY), 0, thumbnail.length());
        }

        @Override
        public String getType(Uri uri) {
            return "video/mp4";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Records the path only for a delete selected by _data=?, and null for any other
            // selection. It always reports one row deleted.
            deletedPath = selection.equals("_data=?") ? args[0] : null;
            return 1;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final PausedExecutorService background = new PausedExecutorService();
    private File beach;

    @Before
    public void setUp() throws IOException {
        // AsyncTask work now waits in background until a test runs it.
        ShadowPausedAsyncTask.overrideExecutor(background);
        beach = temp.newFile("beach.mp4");
        MediaProvider.thumbnail = temp.newFile("thumb.png");
        try (FileOutputStream out = new FileOutputStream(MediaProvider.thumbnail)) {
            // Writes a real PNG so that decoding a thumbnail yields a bitmap.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Duration is in milliseconds. 3725000 is 1 h 2 min 5 s, shown as 01:02:05, and 65000 is 1
        // min 5 s, shown as 01:05.
        MediaProvider.rows = new MatrixCursor(new String[]{"_data", "_id", "_display_name", "_size", "duration"});
        // Rows are added with _id 7 before 3, already in descending order, because the provider
        // returns them as given whatever sort is requested.
        MediaProvider.rows.addRow(new Object[]{beach.getPath(), 7, "beach.mp4", "2048", 3725000L});
        MediaProvider.rows.addRow(new Object[]{temp.newFile("cat.mp4").getPath(), 3, "cat.mp4", "1024", 65000L});
        Robolectric.buildContentProvider(MediaProvider.class).create(MediaStore.AUTHORITY);
    }

    private Select_Video launch() {
        Select_Video activity = Robolectric.setupActivity(Select_Video.class);
        // Runs the queued query off the main thread, then idles the main looper so the result
        // reaches the list.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheMediaStoresVideosNewestFirst() {
        Select_Video activity = launch();
        // trim() allows for spaces around the order string the screen passes.
        assertEquals("_id DESC", MediaProvider.sortOrder.trim());
        ListView list = activity.findViewById(R.id.VideogridViewlist);
        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        assertEquals("beach.mp4", text(first, R.id.tv_title_video));
        assertEquals("01:02:05", text(first, R.id.tv_vedio_duration));
        // The provider's 8x8 PNG has been decoded into the row's preview.
        assertTrue(((ImageView) first.findViewById(R.id.image_preview)).getDrawable() instanceof BitmapDrawable);
        View second = list.getChildAt(1);
        assertEquals("cat.mp4", text(second, R.id.tv_title_video));
        assertEquals("01:05", text(second, R.id.tv_vedio_duration));

        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aThumbnailLookupThatThrowsLeavesOnlyItsOwnRowWithoutOne() throws IOException {
        // An _id the cursor can't read as a number makes the lookup throw for that row.
        MediaProvider.rows = new MatrixCursor(MediaProvider.rows.getColumnNames());
        // The first row keeps all its other columns, so only its thumbnail lookup should fail.
        // dog.mp4, with _id 3, should still get a thumbnail.
        MediaProvider.rows.addRow(new Object[]{beach.getPath(), "beach", "beach.mp4", "2048", 3725000L});
        MediaProvider.rows.addRow(new Object[]{temp.newFile("dog.mp4").getPath(), 3, "dog.mp4", "1024", 65000L});
        ListView list = launch().findViewById(R.id.VideogridViewlist);
        assertEquals(2, list.getChildCount());
        // A BitmapDrawable without a bitmap shows that the failed row stayed in the list with an
        // empty preview.
        assertNull(((BitmapDrawable) ((ImageView) list.getChildAt(0).findViewById(R.id.image_preview)).getDrawable()).getBitmap());
        assertNotNull(((BitmapDrawable) ((ImageView) list.getChildAt(1).findViewById(R.id.image_preview)).getDrawable()).getBitmap());
    }

    @Test
    public void leavingBeforeTheListIsReadClosesTheWaitDialog() {
        // setup() runs the lifecycle up to resume, but the executor stays paused, so the query is
        // still pending when the dialog is checked.
        ActivityController<Select_Video> screen = Robolectric.buildActivity(Select_Video.class).setup();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        screen.pause().stop().destroy();
        assertFalse(wait.isShowing());
        // Runs the pending query after destroy, so its late result is delivered to a destroyed
        // screen, and the test passes only if that throws nothing.
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tapOnRowOpensViewVideoWithItsPath() {
        Select_Video activity = launch();
        ListView list = activity.findViewById(R.id.VideogridViewlist);
        // Row 0 is beach.mp4, so its full path must come through in the videofilename extra.
        list.getChildAt(0).performClick();
        android.content.Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ViewVideo.class.getName(), started.getComponent().getClassName());
        assertEquals(beach.getPath(), started.getStringExtra("videofilename"));
    }
}
