/*
 * Robolectric tests of MainActivity's two buttons and its back key. Each test gets a fresh
 * activity, sets which storage permissions the shadow application holds, clicks b_start or
 * b_my_video, and checks either the screen that was started or the permission request. Start uses
 * request code 1 and My Video uses code 2. Results are fed back through onRequestPermissionsResult
 * to check that a denial toasts "Permission Denied" and that a grant on code 2 opens MyVideo.
 */
package esta.video.converter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
    /**
     * Read is granted and write is denied; this one denied entry is enough to trigger the denial
     * toast.
     */
    private static final int[] WRITE_DENIED = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED};

    /**
     * Built in a field initializer, so each test method, running on its own test instance, gets a
     * newly created and resumed activity.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    private String nextStarted() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private void assertRequested(int requestCode) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(requestCode, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
        // Clears the started intents, so a later nextStarted() or null check sees only what the
        // following step starts.
        shadowOf(activity).clearNextStartedActivities();
    }

    @Test
    public void startOpensSelectVideoWithBothPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        activity.findViewById(R.id.b_start).performClick();
        assertEquals(Select_Video.class.getName(), nextStarted());
    }

    @Test
    public void startWithoutWritePermissionRequestsCodeOneAndDenialToasts() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.b_start).performClick();
        assertRequested(1);

        activity.onRequestPermissionsResult(1, STORAGE, GRANTED);
        // A full grant on code 1 leaves the latest toast null, which means no toast has been shown
        // at any point in this test.
        assertNull(ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(1, STORAGE, WRITE_DENIED);
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myVideoOpensMyVideoWithBothPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        activity.findViewById(R.id.b_my_video).performClick();
        assertEquals(MyVideo.class.getName(), nextStarted());
    }

    @Test
    public void myVideoWithoutPermissionsRequestsCodeTwoAndOpensOnGrant() {
        activity.findViewById(R.id.b_my_video).performClick();
        assertRequested(2);

        // An empty result array, as Android delivers when the request is interrupted, counts as a
        // denial and starts nothing.
        activity.onRequestPermissionsResult(2, STORAGE, new int[0]);
        assertEquals("Permission Denied", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onRequestPermissionsResult(2, STORAGE, GRANTED);
        assertEquals(MyVideo.class.getName(), nextStarted());
    }

    @Test
    public void bothButtonsRequestAgainAfterAnEarlierDenial() {
        for (String permission : STORAGE) {
            // With the rationale flag set for both permissions, as after an earlier denial, each
            // button must still request them under its own code.
            shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        activity.findViewById(R.id.b_start).performClick();
        assertRequested(1);
        activity.findViewById(R.id.b_my_video).performClick();
        assertRequested(2);
    }

    @Test
    public void backOpensStartScreen() {
        activity.onBackPressed();
        assertEquals(Start_Activity.class.getName(), nextStarted());
    }
}
