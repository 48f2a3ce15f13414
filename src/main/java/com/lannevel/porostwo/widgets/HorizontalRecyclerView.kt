/*
 * Keeps horizontal drags inside this list while letting vertical drags reach an enclosing
 * scroller. On each intercepted event it tells the parent whether it may intercept, then returns
 * RecyclerView's own decision unchanged.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class HorizontalRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var lastTouchX = 0f
    private var lastTouchY = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Matches on the raw action, so secondary-pointer events carry a pointer index and fall
        // through every branch.
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录初始触摸点
                lastTouchX = e.x
                lastTouchY = e.y
                // 先禁止父容器拦截，手势流程由当前view接管
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                // Deltas are measured from the previous move, not from the down point, so
                // direction is judged step by step. A tie such as dx=5, dy=5 counts as vertical
                // and frees the parent.
                val dx = e.x - lastTouchX
                val dy = e.y - lastTouchY
                if (abs(dx) > abs(dy)) {
                    // 横向滑动，禁止父容器拦截
                    parent.requestDisallowInterceptTouchEvent(true)
                } else {
                    // 纵向滑动，允许父容器拦截
                    parent.requestDisallowInterceptTouchEvent(false)
                }
                lastTouchX = e.x
                lastTouchY = e.y
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Releases the parent at the end of the gesture so the next gesture starts without
                // restriction.
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
