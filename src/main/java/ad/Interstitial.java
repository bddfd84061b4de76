/*
 * Loads an interstitial ad and shows it as soon as it arrives. loadInterstitial prepares the ad
 * object for the activity, then requestAd loads with mInsertAdListener. On success the first ad
 * goes into the mAd LiveData, and showAd reads it back from there; errors go into mAdError. Both
 * LiveData fields can be observed from outside through their getters.
 */
package ad;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.interstitialad.MMAdInterstitial;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;

import java.util.List;

public class Interstitial {
    private static final String TAG = "InterstitialActivity";
    /**
     * MutableLiveData.setValue may only be called on the main thread, so the listener callbacks
     * that set these two fields must run there.
     */
    private MutableLiveData<MMInterstitialAd> mAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();

    private static Interstitial instance;
    private MMAdInterstitial mInterstitialAd = null;
    private Activity mActivity;

    public static Interstitial getInstance() {
        if (instance == null) {
            instance = new Interstitial();
        }
        return instance;
    }

    public void loadInterstitial(Activity activity) {
        init(activity);
        requestAd();
    }

    /**
     * Dropping the reference makes the next init build a new ad object and call onCreate on it,
     * even for the same activity.
     */
    protected void destroy() {
        if (mInterstitialAd != null) {
            mInterstitialAd = null;
        }
    }

    /**
     * The activity and the ad object built with it are reused until another activity is passed.
     */
    private void init(Activity activity) {
        if (mActivity != activity) {
            mActivity = activity;
            mInterstitialAd = null;
        }
        if (mInterstitialAd == null) {
            mInterstitialAd = new MMAdInterstitial(mActivity,"YOUR_INTERSTITIAL_POS_ID");
            mInterstitialAd.onCreate();
        }
    }

    public MutableLiveData<MMInterstitialAd> getAd() {
        return mAd;
    }


    public MutableLiveData<MMAdError> getAdError() {
        return mAdError;
    }

    /**
     * init must have run first, because this uses mInterstitialAd and mActivity without checking
     * them.
     */
    public void requestAd() {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 450;
        adConfig.viewHeight = 300;
        adConfig.setInsertActivity(mActivity);

        mInterstitialAd.load(adConfig, mInsertAdListener);

    }

    public void showAd() {
        // The value must already be set; with no loaded ad, getValue returns null and show fails.
        // The listener below only logs each event.
        MMInterstitialAd interstitialAd = getAd().getValue();
        interstitialAd.show(new MMInterstitialAd.AdInsertActionListener() {
            @Override
            public void onAdRenderFail(int errorCode, String message) {
                MLog.i(TAG, "onAdRenderFail");
            }

            @Override
            public void onAdShow() {
                MLog.i(TAG, "onAdShow");
            }

            @Override
            public void onAdClicked() {
                MLog.i(TAG, "onAdClicked");
            }

            @Override
            public void onAdDismissed() {
                MLog.i(TAG, "onAdDismissed");
            }
        });
    }
    private MMAdInterstitial.InsertAdListener mInsertAdListener = new MMAdInterstitial.InsertAdListener() {
        @Override
        public void onInsertAdLoaded(List<MMInterstitialAd> mmInterstitialAds) {
            // Only the first ad in the list is stored and shown; any others are ignored.
            if (mmInterstitialAds != null && mmInterstitialAds.size() > 0) {
                mAd.setValue(mmInterstitialAds.get(0));
                showAd();
            } else {
                // The code -100 is set here for a null or empty list. It does not come from the SDK.
                mAdError.setValue(new MMAdError(-100));
            }
        }

        @Override
        public void onInsertAdLoadError(MMAdError error) {
            // Load errors are only stored in mAdError; nothing is shown and no retry is made.
            mAdError.setValue(error);
        }
    };


}
