/*
 * Drives the ad flows as the game would, through JSBridge after startMain, and checks what reached
 * the game through gameCalls and what sits on screen. The tests run on Robolectric's main thread,
 * so runOnUiThread runs each bridge call at once and the assertions can follow directly.
 * pass(PLAY_MILLIS) moves the main looper's clock far enough for a rewarded video's delayed end to
 * run.
 */
package ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.xiaomi.ad.mediation.MMAdBase;

import demo.AppTestBase;
import demo.JSBridge;
import demo.MainActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class AdsTest extends AppTestBase {

    @Test
    public void aRewardedVideoPlayedToTheEndSendsOneOnce() {
        startMain();
        JSBridge.loadRewardVideo("reward");
        // PLAY_MILLIS is the delay the video posts its end with, so this pass delivers completion,
        // reward and close; a single expected call shows the reward reaches the game exactly once.
        pass(MMAdBase.PLAY_MILLIS);
        assertEquals(Collections.singletonList("showAdReward 1"), gameCalls());
    }

    @Test
    public void aSkippedRewardedVideoSendsZero() {
        startMain();
        JSBridge.loadRewardVideo("reward");
        // The skip control is found by its text in the latest dialog. Clicking it removes the
        // pending end, so the later pass cannot add a second result.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "跳过");
        pass(MMAdBase.PLAY_MILLIS);
        assertEquals(Collections.singletonList("showAdReward 0"), gameCalls());
    }

    @Test
    public void aLoadBeforeTheSdkInitPutsTheErrorIntoGetAdErrorAndSendsZero() {
        // A plain Activity skips MainActivity.onCreate, so no SDK init runs before these loads,
        // which go to AdManager directly rather than through JSBridge.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager.getInstance().loadRewardVideo(activity, "reward");
        AdManager.getInstance().loadInterstitial(activity);
        assertNotNull(RewardVideo.getInstance().getAdError().getValue());
        assertNotNull(Interstitial.getInstance().getAdError().getValue());
        // Only the rewarded video reports to the game; the failed interstitial adds no call.
        assertEquals(Collections.singletonList("showAdReward 0"), gameCalls());
    }

    @Test
    public void anInterstitialIsPublishedAndShown() {
        startMain();
        JSBridge.loadInterstitial();
        assertNotNull(Interstitial.getInstance().getAd().getValue());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aBannerSitsAtTheBottomOnceAndCloses() {
        ViewGroup content = startMain().findViewById(android.R.id.content);
        JSBridge.loadBanner("banner");
        JSBridge.loadBanner("banner");
        // The first child of content is the layout the banner path adds, and that layout's first
        // child is the banner container. A child count of 1 after two loads shows the second load
        // adds no banner.
        ViewGroup container = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
        // getRules() is indexed by verb; RelativeLayout.TRUE there means the container is aligned
        // to the parent's bottom.
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(1, container.getChildCount());
        JSBridge.closeBanner();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void aRecreatedActivityGetsTheBannerAndTheRewardedVideo() {
        // The singletons are reset only once per test, so after recreate they must serve the new
        // activity without a reset.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        JSBridge.loadBanner("banner");
        JSBridge.loadRewardVideo("reward");
        pass(MMAdBase.PLAY_MILLIS);
        ViewGroup content = main.recreate().get().findViewById(android.R.id.content);
        JSBridge.loadBanner("banner");
        JSBridge.loadRewardVideo("reward");
        pass(MMAdBase.PLAY_MILLIS);
        // The new activity's content holds one child, so the banner layout is added only once to
        // it.
        assertEquals(1, content.getChildCount());
        // Both rewarded videos, before and after recreation, end with a reward.
        assertEquals(Arrays.asList("showAdReward 1", "showAdReward 1"), gameCalls());
    }
}
