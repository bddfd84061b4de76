/*
 * Connects the rewarded video SDK to the game's JS layer. loadRewardVideo prepares the ad object
 * for the activity, then requestAd loads with mRewardVideoAdListener, which stores the ad in mAd
 * and calls showAd at once. showAd installs a fresh interaction listener for each view and starts
 * playback, and that listener clears mAd when the ad is shown. Load results and errors can also be
 * observed through the two LiveData getters.
 */
package ad;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import channel.SDKManager;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import demo.JSBridge;

/**
 * Loads a rewarded video and shows it as soon as it loads. The outcome goes to the JS side through
 * "showAdReward": "1" once for completion or reward, "0" for a load error, show error or skip.
 */
public class RewardVideo {
    private static final String TAG = "RewardVideoActivity";
    private MMAdRewardVideo mAdRewardVideo = null;
    private MutableLiveData<MMRewardVideoAd> mAd = new MutableLiveData<>();
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    private static String POS_ID = "YOUR_REWARD_VIDEO_POS_ID";
    private Activity mActivity;

    private static RewardVideo instance;


    public void loadRewardVideo(Activity activity, String posId) {
        POS_ID = "YOUR_REWARD_VIDEO_POS_ID";
        initData(activity);
        requestAd();
    }

    public MutableLiveData<MMRewardVideoAd> getAd() {
        return mAd;
    }

    public MutableLiveData<MMAdError> getAdError() {
        return mAdError;
    }

    private MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
            // A null ad counts as a load failure. The -100 code is set here rather than by the
            // SDK, and the JS side still gets "0", so it receives an answer in this case too.
            if (mmRewardVideoAd != null) {
                mAd.setValue(mmRewardVideoAd);
                showAd();
            } else {
                mAdError.setValue(new MMAdError(-100));
                JSBridge.callJS("showAdReward", "0");
            }
        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError error) {
            mAdError.setValue(error);
            JSBridge.callJS("showAdReward", "0");
        }
    };

    /**
     * Created on the first call; the activity, the ad object and the LiveData values are shared by
     * every caller.
     */
    public static RewardVideo getInstance() {
        if (instance == null) {
            instance = new RewardVideo();
        }
        return instance;
    }

    protected void destroy() {
        destroyVideo();
    }


    /**
     * The activity and the MMAdRewardVideo built with it are kept until another activity is
     * passed. Only then is the ad object created again and onCreate() called on it.
     */
    private void initData(Activity activity) {
        if (mActivity != activity) {
            mActivity = activity;
            mAdRewardVideo = null;
        }

        if (mAdRewardVideo == null) {
            mAdRewardVideo = new MMAdRewardVideo(mActivity, POS_ID);
            mAdRewardVideo.onCreate();
        }
        Log.d(TAG, "初始化视频广告.");
    }

    /**
     * initData must have run first. The reward count of 5 and the name "金币" go to the SDK with the
     * config. The user id is read from SDKManager.sdkUID at each request, so a value set later is
     * picked up by the next load.
     */
    public void requestAd() {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.rewardCount = 5;
        adConfig.rewardName = "金币";
        adConfig.userId = SDKManager.sdkUID;
        adConfig.setRewardVideoActivity(mActivity);
        mAdRewardVideo.load(adConfig, mRewardVideoAdListener);

    }

    public void showAd() {
        // Reads the ad stored by the load listener. Because onAdShown sets it back to null, each
        // loaded ad can be shown only once, and a call with no ad stored fails on null.
        MMRewardVideoAd mmRewardVideoAd = getAd().getValue();
        mmRewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            // This flag belongs to the listener object, and showAd creates a new one each time, so
            // the flag starts false for every view.
            private boolean mRewardSent;

            @Override
            public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                // Clearing the value here means a later getAd() observer finds no ad to show once
                // playback has begun.
                getAd().setValue(null);
            }

            @Override
            public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                MLog.i(TAG, "onAdClicked");
            }

            @Override
            public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError error) {
                MLog.i(TAG, "onAdError");
                // A failure during playback reports "0", the same as a load error.
                JSBridge.callJS("showAdReward", "0");
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                MLog.i(TAG, "onAdVideoComplete");
                // Completion and onAdReward both earn the reward; "1" goes to the JS side once a
                // view, on whichever comes first.
                if (!mRewardSent) {
                    mRewardSent = true;
                    JSBridge.callJS("showAdReward", "1");
                }
            }

            @Override
            public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                MLog.i(TAG, "onAdClosed");
            }

            @Override
            public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                MLog.i(TAG, "onAdReward");
                if (!mRewardSent) {
                    mRewardSent = true;
                    JSBridge.callJS("showAdReward", "1");
                }
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                MLog.i(TAG, "onAdVideoSkipped");
                // Skipping reports "0" without reading mRewardSent.
                JSBridge.callJS("showAdReward", "0");
            }
        });

        mmRewardVideoAd.showAd(mActivity);
    }


    private void destroyVideo() {
        Log.d(TAG, "释放视频广告资源.");
    }


}
