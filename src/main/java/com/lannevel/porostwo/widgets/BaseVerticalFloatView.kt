/*
 * Makes a floating FrameLayout that the user can drag within its parent and that snaps to the left
 * or right edge on release. dispatchTouchEvent decides per gesture whether a drag starts, moves
 * the view while dragging, and animates the snap on UP. onLayout reads the parent size and the bar
 * insets once, then re-clamps the position. clampPosition also runs at the end of each snap.
 * Subclasses override isHorizontalDragEnabled to restrict dragging to vertical movement.
 */
package com.lannevel.porostwo.widgets

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * 可以垂直拖动的悬浮按钮
 */
abstract class BaseVerticalFloatView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    // 按下时的坐标
    private var touchDownX = 0f
    private var touchDownY = 0f

    // 是否正在拖动
    private var dragging = false
    // 尚未开始拖动时水平位移已超过阈值
    private var slopExceeded = false

    // 父容器的宽高信息
    private var parentWidth = 0
    private var parentHeight = 0

    // 水平位移阈值
    private var touchSlop = 10

    /**
     * 松手后是否自动吸附到屏幕边缘
     */
    protected var attach = true

    // 是否处理拖动
    private var touchEnabled = true

    // 上下限制
    private var topLimit = -1f
    /**
     * A topLimit of -1 means the limits are not computed yet. onLayout sets both limits once.
     */
    private var bottomMargin = -1f

    /**
     * Records which side the last release chose, so clampPosition pins x to that edge.
     */
    protected var attachLeft = false

    private var hasMoved = false

    /**
     * 是否允许拖动时修改左右位置（水平）
     * - true: 支持左右拖动（默认）
     * - false: 只允许上下拖动，不改变 x
     *
     * 子类可以覆盖此方法来定制该 View 的水平拖动能力。
     */
    open fun isHorizontalDragEnabled(): Boolean = true

    /**
     * dragging is only reset on DOWN, so after a drag the UP event is also consumed here and child
     * views never see a click.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (touchEnabled) {
            // 不允许父容器拦截，保证我们能先处理拖动/点击
            parent.requestDisallowInterceptTouchEvent(true)

            val viewX = ev.x
            val viewY = ev.y

            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    dragging = false
                    hasMoved = false
                    slopExceeded = false

                    touchDownX = viewX
                    touchDownY = viewY
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = viewX - touchDownX
                    val dy = viewY - touchDownY

                    val absDx = abs(dx)

                    // 尚未拖动时水平位移超过阈值，则不再开始拖动
                    if (!slopExceeded && absDx > touchSlop && !dragging) {
                        slopExceeded = true
                    }
                    // 首次移动行为判定
                    if (!dragging && !slopExceeded) {
                        // Horizontal mode: a move of dx=1, dy=2 gives a distance of about 2.24,
                        // which starts a drag. Vertical-only mode: dx=1, dy=3 starts a drag, but
                        // dx=3, dy=3 does not.
                        dragging = if (isHorizontalDragEnabled()) {
                            // 支持水平拖动：用欧氏距离判断是否开始拖动
                            sqrt((dx * dx + dy * dy).toDouble()) >= 2
                        } else {
                            // 只支持上下拖动：主要看垂直位移，忽略水平
                            val absDy = abs(dy)
                            absDy > absDx && absDy >= 2
                        }
                        hasMoved = dragging
                    }
                    if (dragging) {
                        // Touch coordinates are view-local, and the view shifts by dx/dy on each
                        // move, so the finger stays near its down point and every delta is an
                        // increment.
                        var newX = x + dx
                        var newY = y + dy

                        // y 限制
                        val maxY = parentHeight - height - bottomMargin
                        // Example: with a parent 2000 px tall, a view 150 px tall and a 100 px nav
                        // bar, maxY is 1750, so y stays between topLimit and 1750.
                        newY = when {
                            newY < topLimit -> topLimit
                            newY > maxY -> maxY
                            else -> newY
                        }

                        if (isHorizontalDragEnabled()) {
                            // 仅在支持水平拖动时，允许 x 跟随手指
                            x = newX
                        }
                        // 即使不支持水平拖动，也允许 y 跟随手指
                        y = newY
                    }
                }

                // The snap runs on every UP while attach is true, including taps without a drag.
                // rawX is in screen coordinates and is compared with half the parent width.
                MotionEvent.ACTION_UP -> {
                    hasMoved = false
                    slopExceeded = false

                    if (attach) {
                        // 根据松手点所在的半屏位置，决定吸附到左边还是右边
                        val halfWidth = (parentWidth / 2).toFloat()

                        if (ev.rawX <= halfWidth) {
                            attachLeft = true
                            // The overshoot interpolator passes the edge and comes back. The end
                            // action then calls clampPosition to pin x and y exactly.
                            animate()
                                .setInterpolator(OvershootInterpolator())
                                .setDuration(400)
                                .x(SizeUtils.dp2px(0f).toFloat())
                                .withEndAction { onLeftSnapEnd(this) }
                                .start()
                        } else {
                            attachLeft = false
                            animate()
                                .setInterpolator(OvershootInterpolator())
                                .setDuration(400)
                                .x((parentWidth - width - SizeUtils.dp2px(0f)).toFloat())
                                .withEndAction { onRightSnapEnd(this) }
                                .start()
                        }
                    }
                }
            }
        }

        // 如果已经开始拖动，就不要把事件传给 TextView 之类的子 View，避免它们消费 UP 导致点击也触发
        return if (!dragging) super.dispatchTouchEvent(ev) else true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val view = parent
        if (view != null && view is ViewGroup) {
            parentHeight = view.measuredHeight
            parentWidth = view.measuredWidth

            // This runs only while topLimit is still -1, after the parent has been measured, so
            // the insets are read once rather than at construction.
            if (!isInEditMode && topLimit == -1f) {
                // 多窗口模式下父高度和屏幕高度不相等，避免去考虑状态栏的高度
                if (parentHeight != ScreenUtils.getScreenHeight()) {
                    topLimit = 0f
                    bottomMargin = 0f
                } else {
                    // 非多窗口模式下，必须延后计算距离属性
                    // topMargin
                    topLimit = BarUtils.getStatusBarHeight().toFloat()

                    // bottomMargin
                    val context = context
                    bottomMargin =
                        if (context is Activity && BarUtils.isNavBarVisible(context)) {
                            // The nav bar height is reserved only when the context is an Activity
                            // and its nav bar is visible. Otherwise the view may reach the
                            // parent's bottom.
                            BarUtils.getNavBarHeight().toFloat()
                        } else 0f
                }
            }

            // The clamp is reapplied on every layout, so a parent or size change cannot leave the
            // view outside the limits or off its edge.
            clampPosition()
        }
    }

    private fun onRightSnapEnd(floatButton: BaseVerticalFloatView) {
        floatButton.clampPosition()
    }

    private fun onLeftSnapEnd(floatButton: BaseVerticalFloatView) {
        floatButton.clampPosition()
    }

    private fun clampPosition() {
        // 2. 吸边后的左右位置（如果允许水平拖动，才做吸边修正）
        if (isHorizontalDragEnabled()) {
            if (attachLeft) {
                if (x.toInt() != 0) {
                    x = 0f
                }
            } else {
                val parentWidth = parentWidth
                if (x.toInt() != parentWidth - width) {
                    x = (parentWidth - width).toFloat()
                }
            }
        }

        // 3. 无论是否允许水平拖动，都需要保证上下不出界
        val maxY = parentHeight - height - bottomMargin
        if (y < topLimit) {
            y = topLimit
        } else if (y > maxY) {
            y = maxY
        }
    }
}
