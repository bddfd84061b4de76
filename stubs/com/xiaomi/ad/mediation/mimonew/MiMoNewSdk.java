// Stand-in for the Xiaomi ad SDK's entry point: init records the app id for this app and answers
// success; the ad slots refuse to load until it ran for their app.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    private static Context sAppContext;

    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        sAppContext = context.getApplicationContext();
        MLog.d("MiMoNewSdk", "init " + appName + " appId=" + appId + " debug=" + config.debug
                + " staging=" + config.staging);
        listener.onSuccess();
    }

    public static boolean isInitialized(Context context) {
        return sAppContext != null && sAppContext == context.getApplicationContext();
    }
}
