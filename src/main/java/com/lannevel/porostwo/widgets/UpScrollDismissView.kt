package com.lannevel.porostwo.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.lannevel.poros.widgets.StatusBarHeightLinearLayout
import kotlin.math.abs

class UpScrollDismissView : StatusBarHeightLinearLayout {
    private var startY = 0f
    private var startX = 0f

    /**
     * 上滑退出
     */
    private var upScrollDismissListener: (() -> Unit)? = null

    var onUpScrollDismiss: (() -> Unit)?
        get() = upScrollDismissListener
        set(value) {
            upScrollDismissListener = value
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The listener is dropped on detach, so it must be set again after the view is reattached.
        upScrollDismissListener = null
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // A null event is read as position 0,0.
        val eventY = ev?.y ?: 0f
        val eventX = ev?.x ?: 0f
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                startY = eventY
                startX = eventX
            }
            MotionEvent.ACTION_UP -> {
                // Fires on upward movement over a third of the view's height, or sideways movement
                // over a third of its width. For example, a height of 900 needs more than 300 px. The
                // integer division truncates. Returning true intercepts the gesture.
                if (startY - eventY > measuredHeight / 3 || abs(eventX - startX) > measuredWidth / 3) {
                    upScrollDismissListener?.invoke()
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
