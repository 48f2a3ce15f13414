/*
 * Lets the user drag this layout upward to dismiss it. `onInterceptTouchEvent` takes over mostly
 * vertical drags from children. `onTouchEvent` then moves the view up while fading and slightly
 * shrinking it. On release, `settleSwipe` either animates the view off and fires `onSwipeDismiss`,
 * or springs it back; `reset` restores it for reuse.
 */
package com.lannevel.porostwo.business.cpv2.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.abs

class SwipeConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    /**
     * In raw pixels, not dp.
     */
    private val touchSlop = 8
    /**
     * A fraction of the view height. For example, at height 400 a release past 100 px of upward
     * drag dismisses.
     */
    private val dismissRatio = 0.25f

    /**
     * Called only after the dismiss animation ends, and the view is left off-screen and
     * transparent.
     */
    var onSwipeDismiss: (() -> Unit)? = null

    private var dragging = false

    private var startX = 0f
    private var startY = 0f
    /**
     * Raw screen Y is used because local Y shifts as the view translates. It is also set on
     * intercept, since `onTouchEvent` gets no DOWN when a child took the gesture.
     */
    private var dragStartRawY = 0f

    // 触发拦截事件
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                false
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - startX
                val dy = ev.y - startY
                // For example, dx = 3 and dy = -10 is intercepted. Downward drags also pass this
                // check, but `onTouchEvent` hands them to super.
                if (kotlin.math.abs(dy) > touchSlop && kotlin.math.abs(dy) > abs(dx)) {
                    dragStartRawY = ev.rawY
                    true
                } else {
                    super.onInterceptTouchEvent(ev)
                }
            }

            else -> super.onInterceptTouchEvent(ev)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.actionMasked) {
            // Reached only when no child handled the DOWN; returning true keeps the rest of the
            // gesture coming here.
            MotionEvent.ACTION_DOWN -> {
                dragStartRawY = event.rawY
                dragging = false
                true
            }

            MotionEvent.ACTION_MOVE -> {
                val dy = event.rawY - dragStartRawY
                // 只响应上滑(dy<0) 
                if (dy < 0) {
                    dragging = true
                    applyDragOffset(-dy) // 最终 translation 为负
                    true
                } else {
                    super.onTouchEvent(event)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) {
                    settleSwipe()
                    true
                } else super.onTouchEvent(event)
            }

            else -> super.onTouchEvent(event)
        }
    }

    private fun applyDragOffset(offset: Float) {
        // offset 为正值(拖动距离) 转为负 translation 
        val progress = (offset / viewHeight).coerceIn(0f, 1f)
        translationY = -offset
        alpha = 1f - progress
        val s = 1f - progress * 0.05f
        scaleX = s
        scaleY = s
    }

    private fun settleSwipe() {
        // Progress is read back from the current translation, so it matches where the last move
        // left the view.
        val curProgress = (-translationY) / viewHeight
        if (curProgress > dismissRatio) {
            animate()
                .translationY(-viewHeight)
                .alpha(0f)
                .scaleX(0.95f).scaleY(0.95f)
                .setDuration(200)
                .withEndAction {
                    onSwipeDismiss?.invoke()
                }
                .start()
        } else {
            animate()
                .translationY(0f)
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(200)
                .start()
        }
    }

    /**
     * Restores the undragged state at once, with no animation.
     */
    fun reset() {
        translationY = 0f
        alpha = 1f
        scaleX = 1f
        scaleY = 1f
    }

    /**
     * Zero until the view has been laid out.
     */
    private val viewHeight: Float
        get() = height.toFloat()
}
