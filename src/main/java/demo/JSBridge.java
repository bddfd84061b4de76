/*
 * Gives the game static entry points into the native side. Every method except callJS hands its
 * work to the UI thread of mMainActivity through runOnUiThread, and that work then calls
 * SDKManager or AdManager with the same activity. On a thread other than the UI thread the call
 * only posts the work; on the UI thread it runs at once. mMainActivity must be set before any
 * call, or the call throws NullPointerException on the caller's thread. callJS does not switch
 * threads.
 */
package demo;

import android.app.Activity;

import ad.AdManager;
import channel.SDKManager;
import engine.GameEngine;

/**
 * 原生与游戏JS之间的桥。游戏在自己的线程调用这里的静态方法，它们在主Activity的UI线程上执行。
 */
public class JSBridge {
    /**
     * Set by MainActivity.onCreate. A recreated MainActivity overwrites it, so later calls reach
     * the newest activity; it stays null until the first onCreate.
     */
    public static Activity mMainActivity;

    public static void login() {
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKManager.getInstance().login(mMainActivity);
            }
        });
    }

    public static void loadRewardVideo(final String posId) {
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().loadRewardVideo(mMainActivity, posId);
            }
        });
    }

    public static void loadInterstitial() {
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().loadInterstitial(mMainActivity);
            }
        });
    }

    public static void loadBanner(final String posId) {
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().loadBanner(mMainActivity, posId);
            }
        });
    }

    public static void closeBanner() {
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().closeBanner();
            }
        });
    }

    /**
     * 把结果交给游戏的JS端
     */
    public static void callJS(String method, String value) {
        // Runs on the caller's thread; it does not switch threads the way the other methods do.
        GameEngine.callJS(method, value);
    }
}
