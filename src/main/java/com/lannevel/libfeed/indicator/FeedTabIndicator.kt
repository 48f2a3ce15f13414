/*
 * Draws a tab indicator image that slides between tabs while a pager scrolls. onTabsChanged stores
 * the tab geometry, onPageScrolled moves indicatorRect from the current tab toward the next one by
 * the scroll fraction and then invalidates, and onDraw paints the bitmap at that rectangle's
 * top-left corner. Without a drawable nothing is drawn, though the rectangle still updates.
 */
package com.lannevel.libfeed.indicator

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import view.pager.PageChangeListener
import tab.FeedTabItem
import helper.NumberUtils

@SuppressLint("ViewConstructor")
class FeedTabIndicator(context: Context, @DrawableRes drawable: Int?) :
    View(context), PageChangeListener {

    private var dataList: List<FeedTabItem>? = null

    private var icon: Bitmap? = null

    private var leftInterpolator: Interpolator

    private var rightInterpolator: Interpolator

    // 指示器线高
    var lineHeight = 0f

    // 指示器线宽
    var lineWidth = 0f

    // 左右偏移量
    var xOffset = 0f

    // 上下偏移量
    var yOffset = 0f
    private val indicatorRect: RectF
    override fun onTabsChanged(dataList: List<FeedTabItem>) {
        this.dataList = dataList
    }

    override fun onDraw(canvas: Canvas) {
        if (icon != null) {
            // Only the left and top of the rectangle are used; the bitmap keeps its own size.
            canvas.drawBitmap(icon!!, indicatorRect.left, indicatorRect.top, null)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Before any tabs arrive, or with an empty list, the indicator does not move.
        val tabList = dataList ?: return
        if (!tabList.isEmpty()) {
            val current = NumberUtils.getItem(tabList, position)
            val next =
                NumberUtils.getItem(
                    tabList,
                    position + 1
                )
            // Each edge centers a line lineWidth wide in its tab, e.g. left 0, width 100 and
            // lineWidth 20 give leftX 40; a next tab at left 100 gives 140, and a positionOffset
            // of 0.5 puts the left edge at 90. Both tabs must be found, as !! throws otherwise.
            val leftX = current!!.left + (current.width - lineWidth) / 2 + xOffset
            val nextLeftX =
                next!!.left + (next.width -
                        lineWidth) / 2 + xOffset
            val rightX = current.left + (current.width + lineWidth) / 2 + xOffset
            val nextRightX =
                next.left + (next.width + lineWidth) / 2 + xOffset
            // With both interpolators linear, the edges move in step, so the width stays lineWidth
            // throughout.
            indicatorRect.left =
                leftX + (nextLeftX - leftX) * leftInterpolator.getInterpolation(positionOffset)
            indicatorRect.right =
                rightX + (nextRightX - rightX) * rightInterpolator.getInterpolation(positionOffset)
            // The line is lineHeight tall and sits yOffset above the view's bottom.
            indicatorRect.top = height - lineHeight - yOffset
            indicatorRect.bottom = (height - yOffset)
            invalidate()
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageSelected(position: Int) {}

    init {
        if (drawable != null && drawable != 0) {
            icon = ResourcesCompat.getDrawable(context.resources, drawable, null)?.toBitmap()
        }
        leftInterpolator = LinearInterpolator()
        rightInterpolator = LinearInterpolator()
        indicatorRect = RectF()
    }
}
