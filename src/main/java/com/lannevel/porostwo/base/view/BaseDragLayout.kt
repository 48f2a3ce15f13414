/*
 * Frame layout that the user drags around inside its parent and that snaps to a side edge on
 * release. Touch interception drives the drag: down records the touch point, each move shifts the
 * view by the offset from it and clamps y, and up starts an overshoot animation to an edge.
 * onLayout supplies the parent size and, once, the top and bottom limits used by both the move
 * step and clampPosition.
 */
package com.lannevel.porostwo.base.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.porostwo.utils.setDebouncedClick
import kotlin.math.sqrt

open class BaseDragLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var downX = 0f
    private var downY = 0f
    private var isDragging = false

    private var parentWidth = 0
    private var parentHeight = 0

    private var dockedLeft = false
    /**
     * A value of -1 marks the limits as not yet computed; the first layout fills them in.
     */
    private var topLimit = -1f
    private var bottomLimit = -1f
    private var hasMoved = false

    private var dockRightOnRelease: Boolean = true   // 松手是否吸附右边
    private var dockNearestEdge = false     // 松手时是否吸附到距离最近的一边
    private var dragEnabled = true   // 是否允许拖拽

    init {
        setDebouncedClick { }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!dragEnabled) return super.onInterceptTouchEvent(ev)
        // Asks every ancestor not to intercept, so a scrolling parent cannot take the gesture
        // during a drag.
        parent.requestDisallowInterceptTouchEvent(true)
        val x = ev.x
        val y = ev.y
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                isDragging = false
                hasMoved = false
                downX = x
                downY = y
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = x - downX
                val dy = y - downY

                // The threshold is a distance of 2 px: dx = 1, dy = 1 gives about 1.41 and is not
                // a drag, while dx = 2, dy = 0 is.
                if (!isDragging) {
                    // 判断是否满足拖动阈值
                    isDragging = sqrt((dx * dx + dy * dy).toDouble()) >= 2
                    hasMoved = isDragging
                }

                // The view follows the finger even before the threshold is met. Only y is clamped;
                // x may leave the parent.
                var newX = this.x + dx
                var newY = this.y + dy


                // With parentHeight 1080, height 200 and bottomLimit 0, maxY is 880, so y stays
                // between topLimit and 880.
                val maxY = (parentHeight - height - bottomLimit).toFloat()
                newY = when {
                    newY < topLimit -> topLimit
                    newY > maxY -> maxY
                    else -> newY
                }

                this.x = newX
                this.y = newY
            }


            MotionEvent.ACTION_UP -> {
                hasMoved = false
                // Right docking is on by default and takes precedence; dockNearestEdge is checked
                // only when it is off.
                if (dockRightOnRelease) {
                    dockedLeft = false
                    this.animate()
                        .setInterpolator(OvershootInterpolator())
                        .setDuration(400)
                        .x((parentWidth - width - (SizeUtils.dp2px(0f))).toFloat())
                        .withEndAction {
                            // Once the overshoot settles, clampPosition sets x exactly on the edge
                            // and clamps y again.
                            clampPosition()
                        }
                        .start()

                } else if (dockNearestEdge) {
                    val centerX = (parentWidth / 2).toFloat()
                    // rawX is a screen coordinate, compared against half the parent's width.
                    if (ev.rawX <= centerX) {
                        dockedLeft = true
                        this.animate()
                            .setInterpolator(OvershootInterpolator())
                            .setDuration(400)
                            .x(SizeUtils.dp2px(0f).toFloat())
                            .withEndAction {
                                clampPosition()
                            }
                            .start()
                    } else {
                        dockedLeft = false
                        this.animate()
                            .setInterpolator(OvershootInterpolator())
                            .setDuration(400)
                            .x((parentWidth - width - (SizeUtils.dp2px(0f))).toFloat())
                            .withEndAction {
                                clampPosition()
                            }
                            .start()
                    }
                }

                // Returning true on up after a drag intercepts the release, so children get a
                // cancel and do not complete a click.
                if (isDragging) return true
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        parent?.let {
            if (it is ViewGroup) {
                parentHeight = it.measuredHeight
                parentWidth = it.measuredWidth
                // Limits are set only on the first layout; later layouts refresh only the parent
                // size.
                if (topLimit == -1f) {
                    // Only a parent exactly 1080 px tall reserves the status bar height at the
                    // top, plus the navigation bar height when the context is an Activity showing
                    // that bar. Any other height uses no margins.
                    when (parentHeight) {
                        1080 -> {
                            topLimit = BarUtils.getStatusBarHeight().toFloat()
                            val context = context
                            bottomLimit = if (context is Activity && BarUtils.isNavBarVisible(context)) {
                                BarUtils.getNavBarHeight().toFloat()
                            } else {
                                0f
                            }
                        }

                        else -> {
                            topLimit = 0f
                            bottomLimit = 0f
                        }
                    }
                }
            }
        }
    }

    /**
     * Puts x at 0 when docked left and at parentWidth - width otherwise, comparing truncated ints,
     * then clamps y the same way the move step does.
     */
    private fun clampPosition() {
        if (dockedLeft && x.toInt() != 0) {
            x = 0f
        } else if (!dockedLeft && x.toInt() != parentWidth - width) {
            x = (parentWidth - width).toFloat()
        }

        val maxY = (parentHeight - height - bottomLimit).toFloat()
        when {
            y < topLimit -> y = topLimit
            y > maxY -> y = maxY
        }
    }
}
