/*
 * Text view that dims to 60% opacity while pressed and returns to full opacity on release or
 * cancel.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

/** 按下时变为半透明的按钮 */
class JQButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            when (it.actionMasked) {
                MotionEvent.ACTION_DOWN -> alpha = 0.6f
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> alpha = 1f
            }
        }
        // Touch handling, including clicks, still goes to the base class. A finger dragged off the
        // view leaves it dimmed until up or cancel arrives.
        return super.onTouchEvent(event)
    }
}
