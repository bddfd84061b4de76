// Stand-in for the Xiaomi ad SDK's splash slot: a placeholder with a skip control in the splash
// container, dismissed after a few seconds; a timeout of 0 or less fails at once.
package com.xiaomi.ad.mediation.splashad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdBase;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdSplash extends MMAdBase {
    private static final String TAG = "MMAdSplash";

    public interface SplashAdInteractionListener {
        void onAdSkip();

        void onError(MMAdError error);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }

    public MMAdSplash(Context context, String tagId) {
        super(context, tagId);
    }

    public void load(MMAdConfig config, final SplashAdInteractionListener listener) {
        MMAdError error = initError();
        // Beyond this check a positive splashAdTimeOut is ignored here: nothing waits on it, and
        // the placeholder shows at once and leaves after PLAY_MILLIS (3000 ms).
        if (error == null && config.splashAdTimeOut <= 0) {
            error = new MMAdError(MMAdError.ERROR_TIMEOUT, "timeout");
        }
        if (error != null) {
            listener.onError(error);
            return;
        }
        final ViewGroup container = config.splashContainer;
        final Handler handler = new Handler(Looper.getMainLooper());
        final Runnable dismiss = new Runnable() {
            @Override
            public void run() {
                container.removeAllViews();
                MLog.d(TAG, "splash dismissed");
                listener.onAdDismissed();
            }
        };
        container.addView(skippable(mContext, 0xFFC62828, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClicked();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(dismiss);
                MLog.d(TAG, "splash skipped");
                listener.onAdSkip();
            }
        }));
        MLog.d(TAG, "splash shown");
        listener.onAdShow();
        handler.postDelayed(dismiss, PLAY_MILLIS);
    }
}
