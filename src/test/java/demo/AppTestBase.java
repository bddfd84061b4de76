package demo;

import static java.util.concurrent.TimeUnit.MILLISECONDS;

import android.view.View;

import ad.Banner;
import ad.Interstitial;
import ad.RewardVideo;
import engine.GameEngine;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Each test starts the app anew, as a new process would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void newProcess() throws Exception {
        // The ad singletons keep the last activity that they were handed, and its ads.
        for (Class<?> type : new Class<?>[] {RewardVideo.class, Interstitial.class, Banner.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    protected static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * What reached the game's JS side, a "method value" line a call.
     */
    protected static List<String> gameCalls() {
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(GameEngine.TAG)) {
            calls.add(item.msg);
        }
        return calls;
    }

    protected static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    protected static void pass(long millis) {
        ShadowLooper.idleMainLooper(millis, MILLISECONDS);
    }
}
