/*
 * Robolectric tests of Start_Activity against an AdServer built from stubs/adserver/ads.json,
 * which supplies the promoted apps and records the posts it receives. AsyncTask work waits on a
 * paused executor, so launch() sets up the activity, runs the background work and idles the main
 * looper to let network results reach the views. The tests cover the permission request on launch,
 * the Start and More buttons, the promoted-app grid and its click reports, launch counting, the
 * free-app placeholder, and the exit screen opened by back.
 */
package esta.video.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adserver.AdServer;
import android.Manifest;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private final PausedExecutorService background = new PausedExecutorService();
    private AdServer server;

    @Before
    public void setUp() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(background);
        // Every test starts from ads.json; hidesPromotionWhenServerHasNone swaps in an empty list.
        startServer(new File("stubs/adserver/ads.json"));
    }

    @After
    public void tearDown() {
        // Stops whichever server is current at the time, including one swapped in by startServer.
        server.stop();
    }

    private void startServer(File data) throws Exception {
        // Stops the running server before building the next, so only one is live at a time.
        if (server != null) {
            server.stop();
        }
        server = new AdServer(data);
    }

    private Start_Activity launch() {
        // setup() runs the lifecycle up to resume, so the views exist before the background work
        // is run.
        Start_Activity activity = Robolectric.buildActivity(Start_Activity.class).setup().get();
        background.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static boolean showsText(View view, String text) {
        // Only TextViews that are shown count, so text under a hidden view or a hidden parent
        // doesn't match. The search goes depth-first through every child.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void asksForStorageAndCameraWhenNeitherIsGranted() {
        // With neither permission held, launch requests WRITE_EXTERNAL_STORAGE and CAMERA
        // together, in that order, under code 1.
        ShadowActivity.PermissionsRequest request = shadowOf(launch()).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                Arrays.asList(request.requestedPermissions));
    }

    @Test
    public void asksAgainWhenOnlyOneOfThemIsGranted() {
        // Camera alone is not enough; launch makes the same code-1 request again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(1, shadowOf(launch()).getLastRequestedPermission().requestCode);
    }

    @Test
    public void startOpensHomeWithClearTop() {
        Start_Activity activity = launch();
        activity.findViewById(R.id.lin_start).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Only the FLAG_ACTIVITY_CLEAR_TOP bit is checked, since other flags may be set as well.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void moreOpensOwnStorePage() {
        Start_Activity activity = launch();
        activity.findViewById(R.id.more).performClick();
        assertEquals(Uri.parse("market://details?id=esta.video.converter"),
                shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void moreFallsBackToWebStoreWithoutMarketApp() {
        Start_Activity activity = launch();
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=esta.video.converter"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With activity checks on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. The market link therefore fails, and only the web link, which
        // the browser entry resolves, can start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.more).performClick();
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void showsServersAppsThreeToARow() {
        Start_Activity activity = launch();
        View grid = activity.findViewById(R.id.adView);
        // All three names come from ads.json.
        assertTrue(showsText(grid, "Voice Recorder"));
        assertTrue(showsText(grid, "Photo Editor"));
        assertTrue(showsText(grid, "Ringtone Maker"));
        RecyclerView recycler = grid.findViewById(R.id.ad_recycle_view);
        assertEquals(3, ((android.support.v7.widget.GridLayoutManager) recycler.getLayoutManager()).getSpanCount());
    }

    @Test
    public void hidesPromotionWhenServerHasNone() throws Exception {
        File empty = temp.newFile("ads.json");
        // An empty JSON array gives the server no apps to promote.
        Files.write(empty.toPath(), "[]".getBytes());
        startServer(empty);
        assertEquals(View.GONE, launch().findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void tapOnPromotedAppCountsTheClickAndOpensItsStorePage() {
        Start_Activity activity = launch();
        // Clears what launch() started, so the next started intent is the one from the tap.
        shadowOf(activity).clearNextStartedActivities();
        RecyclerView recycler = activity.findViewById(R.id.adView).findViewById(R.id.ad_recycle_view);
        // Child 1 is the second promoted app, which ads.json makes the photo editor.
        recycler.getChildAt(1).performClick();
        // Runs the queued click report, so the server has received it before posts() is read.
        background.runAll();

        assertEquals(Uri.parse("market://details?id=esta.photo.editor"), shadowOf(activity).getNextStartedActivity().getData());
        // Takes the last post, because the launch was already reported before it.
        Map<String, String> post = server.posts().get(server.posts().size() - 1);
        assertEquals("esta.video.converter", post.get("frompackagename"));
        assertEquals("esta.photo.editor", post.get("clickedpackagename"));
        assertEquals("1", post.get("adtype"));
    }

    @Test
    public void countsOnlyTheFirstLaunch() {
        launch();
        assertEquals(1, server.posts().size());
        assertEquals("esta.video.converter", server.posts().get(0).get("packagename"));
        // A second launch adds no post; only the first launch is counted.
        launch();
        assertEquals(1, server.posts().size());
    }

    @Test
    public void freeAppShowsLoadErrorAndIgnoresTap() {
        Start_Activity activity = launch();
        shadowOf(activity).clearNextStartedActivities();
        TextView text = activity.findViewById(R.id.txtFreeApp);
        // The placeholder text reports that the free-app ad failed to load, and tapping its image
        // then starts nothing.
        assertEquals("Error while loading Native Ad", text.getText().toString());
        activity.findViewById(R.id.imgFreeApp).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void exitScreenYesFinishesStartNoReturns() {
        Start_Activity activity = launch();
        activity.onBackPressed();
        // Back on Start_Activity starts AdViewExit.
        Intent exitIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdViewExit.class.getName(), exitIntent.getComponent().getClassName());

        // The exit screen is built separately from the same intent and shows three apps.
        AdViewExit exit = Robolectric.buildActivity(AdViewExit.class, exitIntent).setup().get();
        RecyclerView apps = exit.findViewById(R.id.ad_recycle_view);
        assertEquals(3, apps.getAdapter().getItemCount());
        exit.findViewById(R.id.btnNo).performClick();
        // Idling lets any work posted by the click run before the finishing checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exit.isFinishing());
        assertFalse(activity.isFinishing());

        exit = Robolectric.buildActivity(AdViewExit.class, exitIntent).setup().get();
        // Yes broadcasts ACTION_CLOSE; after idling, Start_Activity's receiver has finished it as
        // well.
        exit.findViewById(R.id.btnYes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(exit.isFinishing());
        assertTrue(activity.isFinishing());
    }
}
