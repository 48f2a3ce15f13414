package com.lannevel.poros.utils

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

object ActionResult {
    /** Puts the drawable at the start of the text (0 takes it away); an animation list starts playing. */
    @JvmStatic
    fun setTextDrawable(textView: TextView, context: Context, @DrawableRes resId: Int) {
        val drawable = if (resId == 0) null else ContextCompat.getDrawable(context, resId)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        textView.setCompoundDrawables(drawable, null, null, null)
        (drawable as? AnimationDrawable)?.start()
    }
}
