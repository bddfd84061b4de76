// Stand-in for the Xiaomi ad SDK's interstitial slot: a load answers one placeholder ad.
package com.xiaomi.ad.mediation.interstitialad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdBase;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

public class MMAdInterstitial extends MMAdBase {

    public interface InsertAdListener {
        void onInsertAdLoaded(List<MMInterstitialAd> ads);

        void onInsertAdLoadError(MMAdError error);
    }

    public MMAdInterstitial(Context context, String tagId) {
        super(context, tagId);
    }

    /**
     * Answers before load returns, with exactly one ad, unlike the real SDK, which fetches ads
     * over the network.
     */
    public void load(MMAdConfig config, InsertAdListener listener) {
        MMAdError error = initError();
        if (error != null) {
            listener.onInsertAdLoadError(error);
        } else {
            listener.onInsertAdLoaded(Collections.singletonList(new MMInterstitialAd(config)));
        }
    }
}
