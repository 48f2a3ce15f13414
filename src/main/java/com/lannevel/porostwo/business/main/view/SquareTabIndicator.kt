/*
 * Draws a tab indicator from a drawable and slides it between tabs as a pager scrolls.
 * onTabsChanged stores each tab's PositionData. onPageScrolled interpolates a rectangle between
 * the current and the next tab and invalidates the view. onDraw then paints the bitmap at that
 * rectangle's top-left corner.
 */
package com.lannevel.porostwo.business.main.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import helper.NumberUtils
import model.PositionData
import view.pager.PageChangeListener

@SuppressLint("ViewConstructor")
class SquareTabIndicator(context: Context, indicatorDrawable: Int?) : View(context), PageChangeListener {

    /**
     * Null until onTabsChanged is called; while it is null or empty, scrolling leaves the
     * indicator where it was.
     */
    private var dataList: List<PositionData>? = null
    private val indicatorRect: RectF = RectF()

    private var indicatorBitmap: Bitmap? = null
    var lineHeight = 0f
    var yOffset = 0f
    var xOffset = 0f
    var lineWidth = 0f

    init {
        // A null or zero resource id leaves indicatorBitmap null, and then onDraw paints nothing.
        val drawable = indicatorDrawable?.let {
            if (it == 0) {
                return@let null
            }
            val drawable = ResourcesCompat.getDrawable(context.resources, it, null)
            drawable
        }
        indicatorBitmap = drawable?.toBitmap()
    }

    private var leftInterpolator: Interpolator = LinearInterpolator()
    private var rightInterpolator: Interpolator = LinearInterpolator()

    override fun onTabsChanged(dataList: List<PositionData>) {
        this.dataList = dataList
    }

    override fun onDraw(canvas: Canvas) {
        // Only the rectangle's left and top are used, so the bitmap keeps its own size and is not
        // stretched to lineWidth or lineHeight.
        indicatorBitmap?.let { canvas.drawBitmap(it, indicatorRect.left, indicatorRect.top, null) }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        dataList?.let {
            if (it.isNotEmpty()) {
                val current = NumberUtils.getItem(it, position)
                val next = NumberUtils.getItem(it, position + 1)

                // Edges of the line centered on the current and the next tab
                val leftX = current.left + (current.width() - lineWidth) / 2 + xOffset
                val nextLeftX = next.left + (next.width() - lineWidth) / 2 + xOffset

                val rightX = current.left + (current.width() + lineWidth) / 2 + xOffset
                val nextRightX = next.left + (next.width() + lineWidth) / 2 + xOffset

                // Example with linear interpolation: current tab left 100 width 80, next tab left
                // 200 width 120, lineWidth 20 and xOffset 0 give 130..150 and 250..270, so at
                // positionOffset 0.5 the rectangle spans 190..210.
                indicatorRect.left = leftX + (nextLeftX - leftX) * leftInterpolator.getInterpolation(positionOffset)
                indicatorRect.right = rightX + (nextRightX - rightX) * rightInterpolator.getInterpolation(positionOffset)
                // Measured up from the view's bottom: height 100, lineHeight 6 and yOffset 4 give
                // top 90 and bottom 96.
                indicatorRect.top = height - lineHeight - yOffset
                indicatorRect.bottom = height - yOffset
                invalidate()
            }
        }
    }

    override fun onPageSelected(position: Int) {

    }

}
