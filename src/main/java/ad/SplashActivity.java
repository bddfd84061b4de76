/*
 * Shows a full-screen splash ad and closes itself when the ad ends, fails or is skipped. The
 * canJump flag coordinates the skip callback with the activity lifecycle, so the page does not
 * close while it is paused.
 */
package ad;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.Toast;

import com.i4joy.game24.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;

public class SplashActivity extends BaseActivity {

    private static String AD_TAG_ID = "YOUR_SPLASH_TAG_ID";
    private boolean canJump = false;
    private int timeout = 1000;
    private MMAdSplash mAdSplash = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The caller may set the load timeout with a "timeout" int extra; without one it stays
        // 1000.
        timeout = getIntent().getIntExtra("timeout", 1000);
        mAdSplash = new MMAdSplash(this, AD_TAG_ID);
        mAdSplash.onCreate();
        requestAd();
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume only sets canJump. After a pause canJump is false, so resuming closes
        // the page only if onAdSkip set the flag to true in between. For example, a skip while
        // paused followed by a resume closes the page.
        if (canJump) {
            goMainPage();
        }
        canJump = true;
    }

    @Override
    public void onBackPressed() {
        // 开屏页面禁止用户返回
    }

    private void requestAd() {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.splashAdTimeOut = timeout;
        adConfig.setSplashActivity(this);
        adConfig.setSplashContainer(findViewById(R.id.splash_container));
        // sloganColor需要设置成和开发者的布局中一致，例如下面这样
        adConfig.sloganColor = ((ColorDrawable) findViewById(R.id.slogan_view_group).getBackground()).getColor();

        mAdSplash.load(adConfig, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onAdSkip() {
                // A skip that arrives while canJump is false, for example while paused, only marks
                // the page to close on the next onResume.
                if (canJump) {
                    goMainPage();
                } else {
                    canJump = true;
                }
            }

            @Override
            public void onError(MMAdError error) {
                // The error message is shown in a short toast, then the page closes at once.
                String errorLog = getString(R.string.ad_load_error, error.errorMessage);
                Toast.makeText(SplashActivity.this, errorLog, Toast.LENGTH_SHORT).show();
                goMainPage();
            }

            @Override
            public void onAdShow() {
                Toast.makeText(SplashActivity.this, R.string.ad_loaded, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdClicked() {
                Toast.makeText(SplashActivity.this, R.string.ad_click, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdDismissed() {
                goMainPage();
            }
        });
    }

    private void goMainPage() {
        // Finishing is all that is needed to leave; whatever activity started this one comes back
        // into view.
        finish();
    }

}
