/*
 * Converts dp to pixels with the system display density, rounding non-negative results to the
 * nearest pixel.
 */
package com.lannevel.poros.utils;

import android.content.res.Resources;

public class DimensionUtils {
    public static int dpToPx(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int)(dp * density + 0.5f);
    }
}
