// Stand-in for the NetEase NIM UIKit (a source module that ships with the NIM SDK): written from the
// app's calls only.
package com.netease.nim.uikit.common.util.sys;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Screen sizes of the default display, in pixels. */
public final class ScreenUtil {
    private static final DisplayMetrics METRICS = Resources.getSystem().getDisplayMetrics();
    public static final int screenMin = Math.min(METRICS.widthPixels, METRICS.heightPixels);

    private ScreenUtil() {
    }

    public static int dip2px(float dp) {
        return (int) (dp * METRICS.density + 0.5f);
    }

    public static int getDisplayWidth() {
        return METRICS.widthPixels;
    }
}
