/*
 * Extends DragLayout so that, while the inherited isOpen is true, it takes horizontal drags for
 * itself and stops ancestors from taking over its touch stream. Vertical or untracked gestures go
 * to the parent logic.
 */
package com.lannevel.porostwo.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import kotlin.math.absoluteValue

class SubDragLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DragLayout(context, attrs, defStyleAttr) {

    private var downX = 0f
    private var downY = 0f
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                // For example, a down at (100,100) and a move to (130,110) give dx 30 > dy 10, so
                // the drag is intercepted when open. An equal dx and dy is not intercepted.
                if ((ev.x - downX).absoluteValue > (ev.y - downY).absoluteValue && isOpen) {
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isOpen) {
            // This is requested on every event while open, so ancestors cannot intercept partway
            // through a gesture.
            requestDisallowInterceptTouchEvent(true)
        }
        return super.onTouchEvent(event)
    }
}
