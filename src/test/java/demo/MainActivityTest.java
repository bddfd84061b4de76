/*
 * Tests MainActivity's start and back handling. Starting must set SDKManager.miSplashEnd, log the
 * ad SDK's init success as the first entry under the "xiaomi" tag, and start SplashActivity. Back
 * must show an exit dialog whose negative button closes the dialog without finishing the activity
 * or killing the process.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Process;

import ad.SplashActivity;
import channel.SDKManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startInitsBothSdksAndAsksForTheSplash() {
        // The static field outlives earlier tests, so it is cleared first; the later assertTrue
        // then proves that this start set it.
        SDKManager.miSplashEnd = false;
        MainActivity main = startMain();
        assertTrue(SDKManager.miSplashEnd);
        assertEquals("mediation config init success", ShadowLog.getLogsForTag("xiaomi").get(0).msg);
        assertEquals(SplashActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backShowsTheExitDialogWhoseCancelKeepsTheAppRunning() {
        MainActivity main = startMain();
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idles the main looper so that the dismissal the button posts runs before isShowing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }
}
