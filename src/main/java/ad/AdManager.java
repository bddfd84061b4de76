/*
 * Routes the game's ad calls to one handler per format. Banner, interstitial and rewarded video
 * each keep their own state in a shared instance, and the splash ad runs in its own activity. init
 * must run before any load call, because it sets up the MiMo mediation SDK that those classes load
 * through. The result of that setup is only logged.
 */
package ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.i4joy.game24.R;
import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

/**
 * 广告sdk管理类
 */
public class AdManager {
    private static AdManager instance;

    /**
     * Created on the first call and shared after that; it holds no state of its own.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }


    public void init(final Context context) {
        String appId = "YOUR_MIMO_APP_ID";//此appId需要开发者向运营人员申请
        // The app name comes from resources, and debug and staging are both off. Success or
        // failure arrives later through the listener, and neither result is passed back to the
        // caller.
        MiMoNewSdk.init(context,
                appId,
                context.getString(R.string.app_name), new MIMOAdSdkConfig.Builder()
                        .setDebug(false)
                        .setStaging(false)
                        .build(), new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        //SDK初始化成功后
                        MLog.d("xiaomi", "mediation config init success");
                    }

                    @Override
                    public void onFailed(int i) {
                        MLog.d("xiaomi", "mediation config init failed");
                    }
                });
    }

    public void initAds(Activity activity) {

    }

    /**
     * 加载激励视频
     */
    public void loadRewardVideo(Activity activity, String posId) {
        RewardVideo.getInstance().loadRewardVideo(activity, posId);
    }

    public void loadFullScreenVideo(Activity activity, String posId) {

    }

    /**
     * 加载插屏广告
     */
    public void loadInterstitial(Activity activity) {
        Interstitial.getInstance().loadInterstitial(activity);
    }

    /**
     * 加载Banner广告
     */
    public void loadBanner(Activity activity,String posId) {
        Banner.getInstance().loadBanner(activity,posId);
    }

    /**
     * 关闭Banner广告
     */
    public void closeBanner() {
        Banner.getInstance().destroy();
    }

    public void loadSplash(Activity activity) {
        // No timeout extra is put on the intent, so SplashActivity uses its default of 1000.
        activity.startActivity(new Intent(activity, SplashActivity.class));
    }


}
