/*
 * Shows a banner along the bottom of a given activity. loadBanner first prepares the containers
 * and a new MMAdBanner through init, then loadAd clears the container, loads, and shows the first
 * ad returned. The activity, the containers and the current ad are held in the shared instance. A
 * later call for the same activity therefore puts its banner in the same place, and destroy
 * releases only the current ad.
 */
package ad;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

public class Banner {
    private static final String TAG = "BannerActivity";
    private static String POS_ID = "YOUR_BANNER_POS_ID";
    private MMAdBanner mAdBanner;

    private RelativeLayout mAdParentContainer;
    private ViewGroup mAdContainer;
    private Activity mActivity;
    private MMBannerAd mBannerAd;

    private static Banner instance;

    /**
     * Created on the first call; every caller then shares the same activity, containers and ad
     * fields.
     */
    public static Banner getInstance() {
        if (instance == null) {
            instance = new Banner();
        }
        return instance;
    }


    public void loadBanner(Activity activity,String posId) {
        POS_ID="YOUR_BANNER_POS_ID";
        init(activity);
        loadAd();
    }

    /**
     * The activity passed is kept until another is passed. The containers are built and added to
     * its content view once an activity, and later calls with it reuse them.
     */
    private void init(Activity activity) {

        if (mActivity != activity) {
            mActivity = activity;
            mAdParentContainer = null;
            mAdContainer = null;
        }

        if (mAdParentContainer == null) {
            mAdParentContainer = new RelativeLayout(mActivity);
        }

        if (mAdContainer == null) {
            mAdContainer = new FrameLayout(mActivity);
            //设置底部广告
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            mAdContainer.setLayoutParams(lp);
            // The container sits in a RelativeLayout that fills the screen and is laid over the
            // existing content with addContentView. This keeps the banner at the bottom without
            // changing the activity's own layout.
            mAdParentContainer.addView(mAdContainer, lp);
            mActivity.addContentView(mAdParentContainer, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }

        // A new MMAdBanner is made on every call, even when the containers are reused, so each
        // load goes through a fresh ad object.
        mAdBanner = new MMAdBanner(mActivity, POS_ID);
        mAdBanner.onCreate();
    }

    private void loadAd() {
        // Clearing first stops an earlier banner from staying beside the new one in the same
        // container.
        mAdContainer.removeAllViews();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;
        adConfig.setBannerContainer(mAdContainer);
        adConfig.setBannerActivity(mActivity);

        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> mmBannerAds) {
                // A null or empty list leaves mBannerAd as it was, so showAd runs only when an ad
                // is held, whether it is new or left from an earlier load.
                if (mmBannerAds != null && mmBannerAds.size() > 0) {
                    mBannerAd = mmBannerAds.get(0);
                }
                if (mBannerAd != null) {
                    showAd();
                }
            }

            @Override
            public void onBannerAdLoadError(MMAdError error) {

            }
        });

    }

    private void showAd() {
        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdDismissed() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdRenderFail(int errorCode, String message) {

            }
        });
    }


    protected void destroy() {
        // The containers and the MMAdBanner are kept, so the next loadBanner with the same
        // activity reuses the containers.
        if (mBannerAd != null) {
            mBannerAd.destroy();
        }
        mBannerAd = null;
    }



}
