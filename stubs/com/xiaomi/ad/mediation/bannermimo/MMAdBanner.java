// Stand-in for the Xiaomi ad SDK's banner slot: a load answers one placeholder banner.
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdBase;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

public class MMAdBanner extends MMAdBase {

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> ads);

        void onBannerAdLoadError(MMAdError error);
    }

    public MMAdBanner(Context context, String tagId) {
        super(context, tagId);
    }

    /**
     * Answers before load returns, with exactly one banner, unlike the real SDK, which fetches ads
     * over the network.
     */
    public void load(MMAdConfig config, BannerAdListener listener) {
        MMAdError error = initError();
        if (error != null) {
            listener.onBannerAdLoadError(error);
        } else {
            listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config)));
        }
    }
}
