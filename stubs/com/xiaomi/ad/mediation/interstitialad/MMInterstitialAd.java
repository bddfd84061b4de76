// Stand-in for the Xiaomi ad SDK's interstitial: a placeholder of the asked view size in a dialog
// on the insert activity.
package com.xiaomi.ad.mediation.interstitialad;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdBase;
import com.xiaomi.ad.mediation.MMAdConfig;

public class MMInterstitialAd {
    private final MMAdConfig mConfig;

    public interface AdInsertActionListener {
        void onAdRenderFail(int errorCode, String message);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }

    MMInterstitialAd(MMAdConfig config) {
        mConfig = config;
    }

    /**
     * This stub shows at once with no render step, so it never calls onAdRenderFail.
     */
    public void show(final AdInsertActionListener listener) {
        Dialog dialog = new Dialog(mConfig.insertActivity);
        View ad = MMAdBase.label(mConfig.insertActivity, "广告", 0xFF2E7D32);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked();
            }
        });
        dialog.setContentView(ad, new ViewGroup.LayoutParams(mConfig.viewWidth, mConfig.viewHeight));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onAdDismissed();
            }
        });
        dialog.show();
        MLog.d("MMInterstitialAd", "interstitial shown");
        listener.onAdShow();
    }
}
