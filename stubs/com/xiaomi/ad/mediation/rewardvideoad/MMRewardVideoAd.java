// Stand-in for the Xiaomi ad SDK's rewarded video: a full-screen placeholder with a skip control.
// Skipped, it reports skipped and closed; left to play, complete, reward and closed.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdBase;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMRewardVideoAd {
    private final MMAdConfig mConfig;
    private RewardVideoAdInteractionListener mListener;

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdVideoSkipped(MMRewardVideoAd ad);
    }

    MMRewardVideoAd(MMAdConfig config) {
        mConfig = config;
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        mListener = listener;
    }

    public void showAd(Activity activity) {
        final MMRewardVideoAd ad = this;
        // A finishing or destroyed activity is the only case in which this stub calls onAdError.
        if (activity.isFinishing() || activity.isDestroyed()) {
            mListener.onAdError(ad, new MMAdError(MMAdError.ERROR_SHOW, "activity is gone"));
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final Handler handler = new Handler(Looper.getMainLooper());
        final Runnable end = new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                mListener.onAdVideoComplete(ad);
                mListener.onAdReward(ad, new MMAdReward());
                mListener.onAdClosed(ad);
            }
        };
        dialog.setContentView(MMAdBase.skippable(activity, 0xFF6A1B9A, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onAdClicked(ad);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(end);
                dialog.dismiss();
                mListener.onAdVideoSkipped(ad);
                mListener.onAdClosed(ad);
            }
        }));
        dialog.setCancelable(false);
        dialog.show();
        MLog.d("MMRewardVideoAd", "rewarded video shown for user " + mConfig.userId);
        mListener.onAdShown(ad);
        // The placeholder plays for a fixed PLAY_MILLIS (3000 ms) whatever the video, not for the
        // length of a real video.
        handler.postDelayed(end, MMAdBase.PLAY_MILLIS);
    }
}
