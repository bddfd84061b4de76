// Stand-in for the Xiaomi ad SDK: what its ad slots share. A slot loads only after MiMoNewSdk.init
// ran for its app; its ads are plain placeholders, a solid block with the word 广告.
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

public abstract class MMAdBase {
    public static final long PLAY_MILLIS = 3000;

    protected final Context mContext;
    protected final String mTagId;

    protected MMAdBase(Context context, String tagId) {
        mContext = context;
        mTagId = tagId;
    }

    public void onCreate() {
        MLog.d(getClass().getSimpleName(), "onCreate " + mTagId);
    }

    /**
     * The error that a load answers before the SDK's init, else null.
     */
    protected MMAdError initError() {
        return MiMoNewSdk.isInitialized(mContext) ? null
                : new MMAdError(MMAdError.ERROR_NOT_INIT, "sdk not initialized");
    }

    public static TextView label(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        return view;
    }

    /**
     * A full-size placeholder ad with a skip control (跳过) at its top right.
     */
    public static ViewGroup skippable(Context context, int color, View.OnClickListener onAdClick,
                                      View.OnClickListener onSkip) {
        FrameLayout frame = new FrameLayout(context);
        TextView ad = label(context, "广告", color);
        ad.setOnClickListener(onAdClick);
        frame.addView(ad);
        TextView skip = label(context, "跳过", Color.DKGRAY);
        skip.setPadding(24, 12, 24, 12);
        skip.setOnClickListener(onSkip);
        frame.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return frame;
    }
}
