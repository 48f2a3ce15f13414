/*
 * Caches display size and density values in static fields, filled once by the static initializer
 * from PorosApplication.context when the class is first used.
 */
package com.lannevel.poros.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import com.lannevel.poros.PorosApplication;

@Deprecated
public class ScreenUtils2 {
    public static int screenWidth;
    public static int screenHeight;
    public static int screenMinSize;
    public static float density;
    public static float xdpi;
    public static float scaledDensity;
    public static float ydpi;
    public static int densityDpi;

    static {
        // If the context is still null at class load, every field stays zero and dpToPx returns 0
        // until initScreenInfo is called again with a context.
        initScreenInfo(PorosApplication.context);
    }

    /**
     * dp转px
     */
    public static int dpToPx(float dp) {
        return (int) (dp * density + 0.5f);
    }

    public static void initScreenInfo(Context context) {
        if (context == null) {
            return;
        }
        Resources resources = context.getApplicationContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // The shorter side, e.g. 1080 for a 1080 x 2340 screen.
        screenMinSize = screenWidth > screenHeight ? screenHeight : screenWidth;
        density = dm.density;
        scaledDensity = dm.scaledDensity;
        xdpi = dm.xdpi;
        ydpi = dm.ydpi;
        densityDpi = dm.densityDpi;
        Log.d("Demo.ScreenUtil", "screenWidth=" + screenWidth + " screenHeight=" + screenHeight+" density="+density);
    }
}
