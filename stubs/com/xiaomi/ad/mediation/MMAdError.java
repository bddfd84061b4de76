// Stand-in for the Xiaomi ad SDK: an error code and its message.
package com.xiaomi.ad.mediation;

public class MMAdError {
    public static final int ERROR_NOT_INIT = -1;
    public static final int ERROR_TIMEOUT = -2;
    public static final int ERROR_SHOW = -3;

    public int errorCode;
    public String errorMessage;

    public MMAdError(int errorCode) {
        this(errorCode, "error " + errorCode);
    }

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
