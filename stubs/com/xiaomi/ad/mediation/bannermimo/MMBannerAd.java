// Stand-in for the Xiaomi ad SDK's banner: shown, a placeholder of the asked view size in the
// banner container; destroyed, removed from it.
package com.xiaomi.ad.mediation.bannermimo;

import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdBase;
import com.xiaomi.ad.mediation.MMAdConfig;

public class MMBannerAd {
    private static final String TAG = "MMBannerAd";
    private final MMAdConfig mConfig;
    private View mView;

    public interface AdBannerActionListener {
        void onAdDismissed();

        void onAdClicked();

        void onAdShow();

        void onAdRenderFail(int code, String message);
    }

    MMBannerAd(MMAdConfig config) {
        mConfig = config;
    }

    /**
     * This stub shows at once with no render step, so it never calls onAdRenderFail.
     */
    public void show(final AdBannerActionListener listener) {
        mView = MMAdBase.label(mConfig.bannerContainer.getContext(), "广告", 0xFF1565C0);
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked();
            }
        });
        mConfig.bannerContainer.addView(mView,
                new ViewGroup.LayoutParams(mConfig.viewWidth, mConfig.viewHeight));
        MLog.d(TAG, "banner shown in its container");
        listener.onAdShow();
    }

    public void destroy() {
        if (mView != null && mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
            MLog.d(TAG, "banner destroyed");
        }
    }
}
