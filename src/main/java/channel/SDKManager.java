/*
 * Wraps the MiCommplatform game SDK in a lazily created singleton that the host calls in order.
 * init registers the app id and key and records when the SDK splash ends. login first checks the
 * stored user-agreement flag and then starts the SDK login. exit hands control to the SDK exit
 * flow. A successful login stores the account uid in sdkUID and sends a JSON object with token and
 * uid to the JavaScript side through JSBridge.callJS under "channelLogin".
 */
package channel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import demo.JSBridge;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKManager {
    private static SDKManager instance;

    /**
     * Stays empty until a login callback reports code 0, then holds that account's uid.
     */
    public static String sdkUID = "";

    /**
     * Not synchronized: the first caller creates the instance, and later calls return that same
     * object.
     */
    public static SDKManager getInstance(){
        if (instance == null) {
            instance = new SDKManager();
        }
        return instance;
    }

    public static MiAppInfo appInfo;

    public void init(Context context) {
        appInfo = new MiAppInfo();//创建对象
        appInfo.setAppId("YOUR_APP_ID");//应用ID
        appInfo.setAppKey("YOUR_APP_KEY");//Appkey
        //初始化SDK
        MiCommplatform.Init(context, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> list, int code) {
                Log.i("Demo", "Init success");
            }

            @Override
            public void onMiSplashEnd() {
                //闪屏结束
                miSplashEnd = true;
            }
        });
    }
    /**
     * Set to true by the init callback once the SDK splash finishes; nothing in this class reads
     * it.
     */
    public static boolean miSplashEnd = false;

    public void login(final Activity activity){
        alertUserAgreement(activity);
        MiCommplatform.getInstance().onUserAgreed(activity);
        // Only code 0 counts as success; any other code is ignored, so the JavaScript side gets no
        // call when login fails.
        MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
                // 根据返回码判断登录是否成功
                if (code == 0) {
                    sdkUID = accountInfo.getUid();
                    String token = accountInfo.getSessionId();
                    // For uid "123" and session id "abc", the string sent holds token "abc" and
                    // uid "123".
                    JSONObject loginReturn = new JSONObject();
                    try {
                        loginReturn.put("token", token);
                        loginReturn.put("uid", sdkUID);
                        JSBridge.callJS("channelLogin",loginReturn.toString());
                    } catch (JSONException e) {
                    }
                }
            }
        });
    }

    public void exit(final Activity activity){
        MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {
            @Override
            public void onExit(int code) {
                // Only 10001, the confirmed exit, ends the game; other codes, such as a cancel,
                // keep it running.
                if(code==10001){
                    android.os.Process.killProcess(android.os.Process.myPid());
                    activity.finish();
                    System.exit(0);
                }
            }
        });
    }

    private void alertUserAgreement(final Activity activity) {
        // The file name and the key are both "userAgreementResult", and a missing key reads as
        // false, so the dialog appears on the first run.
        SharedPreferences sp = activity.getSharedPreferences("userAgreementResult", Context.MODE_PRIVATE);
        boolean result = sp.getBoolean("userAgreementResult", false);
        if (result) {
            //用户已同意用户协议
            MiCommplatform.getInstance().onUserAgreed(activity);
        } else {
            // show() does not block, so this method returns before the user answers.
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
            dialogBuilder.setTitle("重要提示");
            dialogBuilder.setMessage("请同意用户协议");
            dialogBuilder.setPositiveButton("同意", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    //同意用户协议
                    MiCommplatform.getInstance().onUserAgreed(activity);
                    // Storing true means later calls read the flag and skip the dialog.
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean("userAgreementResult", true);
                    editor.apply();
                    dialogInterface.dismiss();
                }
            });

            dialogBuilder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    //拒绝用户协议，退出APP
                    dialogInterface.dismiss();
                    // Declining ends the whole process instead of returning to the game.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            });
            dialogBuilder.create().show();
        }
    }

}
