/*
 * A hidden-by-default entrance view that inflates its layout into itself and passes every touch to
 * a DraggableViewHelper. A finger-up becomes a click only when the helper reports no movement. The
 * helper is restored after the view attaches and detached before the view leaves the window.
 */
package com.lannevel.porostwo.business.belrilor.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannevel.poros.databinding.ViewAnnounceTaskEntranceBinding
import ui.drag.DraggableViewHelper

/**
 * 宣告任务入口
 */
class AnnounceTaskEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val exposureTracker = DraggableViewHelper(this, "announce_task_entrance")

    init {
        // Passing this as the parent attaches the inflated layout, so no binding field is kept.
        ViewAnnounceTaskEntranceBinding.inflate(LayoutInflater.from(context), this)
        visibility = View.GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        exposureTracker.restoreRatio()
    }

    override fun onDetachedFromWindow() {
        exposureTracker.detach()
        super.onDetachedFromWindow()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val consumed = exposureTracker.onTouchEvent(event)
        // A gesture that dragged the view sets isMoved, so lifting after a drag does not fire the
        // click listener.
        if (event.actionMasked == MotionEvent.ACTION_UP && !exposureTracker.isMoved) {
            performClick()  // 执行点击事件
        }
        // If the helper consumed the event, the short-circuit skips ConstraintLayout's own
        // handling.
        return consumed || super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        val result = super.performClick()
        return result
    }
}
