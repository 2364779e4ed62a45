/*
 * Checks SplashScreen's delayed hand-off on Robolectric's paused main looper: only create() is
 * run, then the clock is advanced in two steps. At 5900 ms nothing has started and the splash is
 * still alive. After another 100 ms, at 6000 ms in total, Start_Activity has been started and the
 * splash is finishing.
 */
package esta.video.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void opensStartActivityAfterSixSecondsAndFinishes() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).create().get();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(Start_Activity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
