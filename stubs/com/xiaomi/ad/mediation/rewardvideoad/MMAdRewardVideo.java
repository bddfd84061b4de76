// Stand-in for the Xiaomi ad SDK's rewarded video slot: a load answers one placeholder video.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdBase;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdRewardVideo extends MMAdBase {

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }

    public MMAdRewardVideo(Context context, String tagId) {
        super(context, tagId);
    }

    /**
     * Answers before load returns, with one placeholder video, unlike the real SDK, which fetches
     * ads over the network.
     */
    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        MMAdError error = initError();
        if (error != null) {
            listener.onRewardVideoAdLoadError(error);
        } else {
            listener.onRewardVideoAdLoaded(new MMRewardVideoAd(config));
        }
    }
}
