// Stand-in for the Xiaomi game center SDK: the answer to its exit flow.
package com.xiaomi.gamecenter.sdk;

public interface OnExitListner {
    void onExit(int code);
}
