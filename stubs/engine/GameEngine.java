// Stand-in for the game engine's JS side, which is not part of this project: it logs each call
// that the native side hands it, so a run or a test sees what reached the game.
package engine;

import android.util.Log;

public class GameEngine {
    public static final String TAG = "GameEngine";

    public static void callJS(String method, String value) {
        Log.i(TAG, method + " " + value);
    }
}
