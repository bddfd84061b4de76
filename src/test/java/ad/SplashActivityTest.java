/*
 * Tests SplashActivity as MainActivity starts it. splash() takes the intent that MainActivity
 * fired, optionally adds a "timeout" extra, and builds the activity through setup, which creates,
 * starts and resumes it. The tests check the toasts for load, click and error. They also check
 * that the activity finishes on dismissal, on a zero timeout, or on a skip once resumed, and that
 * back does not finish it.
 */
package ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.i4joy.game24.R;
import com.xiaomi.ad.mediation.MMAdBase;

import demo.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class SplashActivityTest extends AppTestBase {

    /**
     * Starts the splash that MainActivity asks for.
     */
    private static ActivityController<SplashActivity> splash(Integer timeout) {
        // getNextStartedActivity takes the intent that MainActivity's onCreate started, so
        // startMain must run first.
        Intent intent = shadowOf(startMain()).getNextStartedActivity();
        if (timeout != null) {
            // The extra is added only when a value is given, so null leaves the activity to its
            // own default.
            intent.putExtra("timeout", timeout);
        }
        return Robolectric.buildActivity(SplashActivity.class, intent).setup();
    }

    @Test
    public void showsTheAdThenLeavesWhenItIsDismissed() {
        SplashActivity activity = splash(null).get();
        assertEquals(activity.getString(R.string.ad_loaded), ShadowToast.getTextOfLatestToast());
        View container = activity.findViewById(R.id.splash_container);
        click(container, "广告");
        assertEquals(activity.getString(R.string.ad_click), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The click alone does not finish the activity; only the dismissal after PLAY_MILLIS does.
        pass(MMAdBase.PLAY_MILLIS);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTimeoutOfZeroToastsTheErrorAndLeaves() {
        // With a timeout of 0 the load fails at once with the message "timeout", so the activity
        // finishes without any pass.
        SplashActivity activity = splash(0).get();
        assertEquals(activity.getString(R.string.ad_load_error, "timeout"),
                ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSkipWhilePausedLeavesOnlyOnTheNextResume() {
        ActivityController<SplashActivity> controller = splash(null);
        // A skip while paused must not finish the activity; the finish is expected only after
        // resume.
        controller.pause();
        click(controller.get().findViewById(R.id.splash_container), "跳过");
        assertFalse(controller.get().isFinishing());
        controller.resume();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void backDoesNotLeave() {
        SplashActivity activity = splash(null).get();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }
}
