/*
 * The game's main screen. onCreate registers it with JSBridge, initializes the channel SDK and
 * then the ad manager, and only after that loads the splash ad; back goes to SDKManager.exit
 * rather than finishing.
 */
package demo;

import android.app.Activity;
import android.os.Bundle;

import ad.AdManager;
import channel.SDKManager;

/**
 * 游戏主页面，游戏画面由引擎提供
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSBridge.mMainActivity = this;
        SDKManager.getInstance().init(this);
        AdManager.getInstance().init(this);
        AdManager.getInstance().loadSplash(this);
    }

    @Override
    public void onBackPressed() {
        SDKManager.getInstance().exit(this);
    }
}
