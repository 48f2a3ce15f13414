package com.lannevel.base.guideview

import android.content.Context
import android.util.TypedValue

/** Size helpers beside DimenUtil: dp to pixels on the context's display. */
object Tools {

    @JvmStatic
    fun dp2px(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
