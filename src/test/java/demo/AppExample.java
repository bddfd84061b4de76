/*
 * Runs the app's main flows in order in one Robolectric test and prints what happened instead of
 * asserting: splash, login dialog, rewarded video, interstitial, and banner open and close.
 * Setting ShadowLog.stream sends the Log output, the game's calls included, to standard output.
 * The finally block clears it so that later tests print nothing.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ad.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start: Robolectric hosts it, the game makes its calls through JSBridge, and the app's
 * log shows what reached the game and the screen. Run: mvn -q test -Dtest=AppExample
 */
public class AppExample extends AppTestBase {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        try {
            MainActivity main = startMain();
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            // 5000 ms is longer than MMAdBase.PLAY_MILLIS (3000), so the splash's delayed
            // dismissal has run by the next line.
            pass(5000);
            System.out.println("splash left: " + splash.isFinishing());

            JSBridge.login();
            System.out.println("dialog up: "
                    + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
            JSBridge.loadRewardVideo("reward");
            // The same 5000 ms lets the rewarded video reach its end and report its reward before
            // the interstitial loads.
            pass(5000);
            JSBridge.loadInterstitial();
            System.out.println("interstitial showing: " + ShadowDialog.getLatestDialog().isShowing());

            JSBridge.loadBanner("banner");
            ViewGroup content = main.findViewById(android.R.id.content);
            // The same path that AdsTest uses: content's first child is the banner layout, and its
            // first child is the banner container.
            ViewGroup container = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
            RelativeLayout.LayoutParams at = (RelativeLayout.LayoutParams) container.getLayoutParams();
            System.out.println("banner: " + container.getChildCount() + " view(s), at the bottom: "
                    + (at.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM] == RelativeLayout.TRUE));
            JSBridge.closeBanner();
            System.out.println("banner closed: " + container.getChildCount() + " view(s)");
        } finally {
            ShadowLog.stream = null;
        }
    }
}
