package com.lannevel.libfeed.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * @description 用于解决嵌套场景下ViewPager2的滚动冲突
 */
class NestedScrollableHostV2 @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var startX: Float = 0f
    private var startY: Float = 0f
    /**
     * Distance a drag must exceed before a direction is decided.
     */
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Blocks parent interception while the child can scroll along the pager's axis, and releases
     * it otherwise. If no ViewPager2 ancestor exists, nothing is done.
     */
    private fun handleNestedTouch(ev: MotionEvent) {
        val parentViewPager = getParentViewPager()
        parentViewPager?.run {
            // 当前ViewPager2的滚动方向：0=水平，1=垂直
            val orientation = this.orientation

            // 子View在两个方向上都无法滚动时不需要处理
            if (!canScrollInDirection(orientation, -1f) && !canScrollInDirection(orientation, 1f)) return

            // Only DOWN and MOVE are handled. UP and CANCEL leave the last interception request as
            // it was.
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    startX = ev.x
                    startY = ev.y
                    // 按下时先禁止父布局拦截事件
                    this@NestedScrollableHostV2.parent?.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    // 计算偏移
                    val deltaX: Float = ev.x - startX
                    val deltaY: Float = ev.y - startY

                    // The pager axis is weighted by half, so a drag must be over twice as long
                    // along that axis to count. For a horizontal pager, deltaX 40 and deltaY 15
                    // weigh 20 vs 15, which counts as horizontal. deltaX 20 and deltaY 15 weigh 10
                    // vs 15, which counts as vertical, so the parents are released.
                    val isHorizontal: Boolean = (this.orientation == ViewPager2.ORIENTATION_HORIZONTAL)

                    // 计算当前滑动方向权重（主方向权重 0.5，次方向权重 1.0）
                    val horizontalWeight: Float = if (isHorizontal) 0.5f else 1.0f
                    val verticalWeight: Float = if (isHorizontal) 1.0f else 0.5f

                    val weightedDeltaX: Float = abs(deltaX) * horizontalWeight
                    val weightedDeltaY: Float = abs(deltaY) * verticalWeight

                    // 判断主滑动方向
                    if ((weightedDeltaX > touchSlop || weightedDeltaY > touchSlop) &&
                        isHorizontal != (weightedDeltaY > weightedDeltaX)
                    ) {
                        // If the child can still scroll in the drag direction, the parent stays
                        // blocked. Otherwise the parent is released, so the pager takes over the
                        // swipe.
                        if (canScrollInDirection(this.orientation, if (isHorizontal) deltaX else deltaY)) {
                            this@NestedScrollableHostV2.parent?.requestDisallowInterceptTouchEvent(true)
                        } else {
                            this@NestedScrollableHostV2.parent?.requestDisallowInterceptTouchEvent(false)
                        }
                    } else if (weightedDeltaX > touchSlop || weightedDeltaY > touchSlop) {
                        // Drag is perpendicular to the pager, so the parents may intercept it.
                        this@NestedScrollableHostV2.parent?.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }

    /**
     * 当前ViewPager2嵌套的子布局
     */
    private fun getChild(): View? {
        // Only the first child is checked for scrollability.
        return if (childCount > 0) getChildAt(0) else null
    }

    /**
     * 尝试获取上层布局中的ViewPager2
     */
    private fun getParentViewPager(): ViewPager2? {
        // Walks up to the nearest ViewPager2 ancestor; returns null if there is none.
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }

    /**
     * 判断子View是否可以沿该方向滚动
     * @param orientation 滚动方向（垂直或水平）
     * @param delta 滚动偏移量 负数向左or向上，正数向右or向下
     */
    private fun canScrollInDirection(orientation: Int, delta: Float): Boolean {
        // 使用 canScrollHorizontally 或 canScrollVertically 判断滚动能力
        return when (orientation) {
            // The sign is negated because dragging toward positive delta scrolls content toward
            // the start. A drag of +30 therefore checks direction -1.
            ViewPager2.ORIENTATION_HORIZONTAL -> getChild()?.canScrollHorizontally(-Math.signum(delta).toInt()) == true
            ViewPager2.ORIENTATION_VERTICAL -> getChild()?.canScrollVertically(-Math.signum(delta).toInt()) == true
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Runs in dispatch so every event is seen before the children can consume it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        handleNestedTouch(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return super.onInterceptTouchEvent(ev)
    }
}
