/*
 * Holds one dp-to-pixel helper; at density 2.5, 3 dp gives 7.5, which becomes 7.
 */
package com.lannevel.base.guideview

import android.content.Context
import android.util.TypedValue

object GuideUtils {

    /** dp to px, rounded down. */
    @JvmStatic
    fun dp(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
}
