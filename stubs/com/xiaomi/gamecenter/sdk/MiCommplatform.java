// Stand-in for the Xiaomi game center SDK. Init keeps the app info and reports its init and the
// end of its splash. A login fails (non-zero code, no account) unless Init ran for this app and the
// user's agreement was reported; else it answers code 0 with a guest account that it makes. The
// exit flow asks in a dialog: confirm answers onExit(10001), cancel answers nothing.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.ArrayList;
import java.util.UUID;

public class MiCommplatform {
    public static final int LOGIN_FAILED = -102;
    public static final int EXIT_CONFIRMED = 10001;

    private static MiCommplatform sInstance;

    private Context mAppContext;
    private MiAppInfo mAppInfo;
    private boolean mUserAgreed;
    private String mGuestUid;

    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
        sInstance = new MiCommplatform();
        sInstance.mAppContext = context.getApplicationContext();
        sInstance.mAppInfo = appInfo;
        listener.finishInitProcess(new ArrayList<String>(), 0);
        listener.onMiSplashEnd();
    }

    public static MiCommplatform getInstance() {
        if (sInstance == null) {
            sInstance = new MiCommplatform();
        }
        return sInstance;
    }

    public void onUserAgreed(Activity activity) {
        mUserAgreed = true;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        if (mAppContext != activity.getApplicationContext() || !mUserAgreed) {
            listener.finishLoginProcess(LOGIN_FAILED, null);
            return;
        }
        if (mGuestUid == null) {
            mGuestUid = String.valueOf(Math.abs(UUID.randomUUID().getMostSignificantBits() % 10000000000L));
        }
        listener.finishLoginProcess(0, new MiAccountInfo(mGuestUid, UUID.randomUUID().toString()));
    }

    public void miAppExit(Activity activity, final OnExitListner listener) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onExit(EXIT_CONFIRMED);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
