/*
 * Converts sp to pixels using display metrics and font scale, truncating: 14.7 becomes 14.
 */
package com.lannevel.base.guideview

import android.content.Context
import android.util.TypedValue

object DimenUtil {

    @JvmStatic
    fun sp2px(context: Context, sp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context.resources.displayMetrics).toInt()
}
