/*
 * Tests the channel login reached through JSBridge.login: the user agreement dialog, its answer
 * stored under the "userAgreementResult" preference, the process kill on refusal, and the
 * "channelLogin" JSON sent to the game. answerAgreement clicks a button of the latest alert dialog
 * and then idles the main looper. That lets work the click posts to the looper, such as the
 * dismissal, run before the assertions.
 */
package channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Process;

import demo.AppTestBase;
import demo.JSBridge;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

public class LoginTest extends AppTestBase {

    private static boolean agreementStored(Activity activity) {
        // The preference file and its key share one name. The false default means that when
        // nothing is stored, the result reads as not accepted.
        return activity.getSharedPreferences("userAgreementResult", Context.MODE_PRIVATE)
                .getBoolean("userAgreementResult", false);
    }

    private static void answerAgreement(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginSendsTheUidAndTokenToTheGame() throws Exception {
        startMain();
        JSBridge.login();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The first call logged for the game must be the login; its payload is the JSON after the
        // "channelLogin " prefix.
        String call = gameCalls().get(0);
        assertTrue(call.startsWith("channelLogin "));
        JSONObject login = new JSONObject(call.substring("channelLogin ".length()));
        // The uid in the JSON must equal the static SDKManager.sdkUID, and neither the uid nor the
        // token may be empty.
        assertEquals(SDKManager.sdkUID, login.getString("uid"));
        assertNotEquals("", SDKManager.sdkUID);
        assertNotEquals("", login.getString("token"));
    }

    @Test
    public void anAcceptedAgreementIsStoredAndNotAskedAgain() {
        Activity main = startMain();
        JSBridge.login();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        answerAgreement(DialogInterface.BUTTON_POSITIVE);
        assertTrue(agreementStored(main));
        JSBridge.login();
        // The same dialog object is still the latest one, so the second login opened no new
        // dialog, and the old one is closed: an accepted agreement is not asked again.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aRefusedAgreementKillsTheProcessAndStoresNothing() {
        Activity main = startMain();
        JSBridge.login();
        answerAgreement(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(agreementStored(main));
    }

    @Test
    public void aLoginThatTheSdkRefusesChangesNothing() {
        // Preset so that an overwrite would show. The plain Activity skips MainActivity's SDK
        // init, and the login on it must leave the uid and the game calls untouched.
        SDKManager.sdkUID = "earlier";
        SDKManager.getInstance().login(Robolectric.buildActivity(Activity.class).setup().get());
        assertEquals("earlier", SDKManager.sdkUID);
        assertEquals(Collections.emptyList(), gameCalls());
    }
}
