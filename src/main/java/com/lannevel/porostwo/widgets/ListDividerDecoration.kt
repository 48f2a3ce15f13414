/*
 * Draws a solid-colored divider between adjacent visible children of a RecyclerView and reserves
 * room for it through item offsets. The orientation given at construction picks both the offset
 * side and the drawing routine. Vertical lists get horizontal bars below items, and horizontal
 * lists get vertical bars to their right. Drawing happens in onDraw, so the bars sit beneath the
 * item views.
 */
package com.lannevel.porostwo.widgets

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ListDividerDecoration(
        private val orientation: Int,
        private val dividerHeight: Int,
        dividerColor: Int,
        private val dividerMarginLeft: Int) : RecyclerView.ItemDecoration() {

    private val dividerPaint: Paint

    init {
        // Any other orientation value fails construction with IllegalArgumentException.
        require(orientation == RecyclerView.VERTICAL || orientation == RecyclerView.HORIZONTAL) { "请输入正确的参数！" }
        dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        dividerPaint.color = dividerColor
        dividerPaint.style = Paint.Style.FILL
    }

    /**
     * 绘制竖向Item Divider
     * @param canvas
     * @param parent
     */
    private fun drawVerticalDivider(canvas: Canvas, parent: RecyclerView) {
        val top = parent.paddingTop
        val bottom = parent.measuredHeight - parent.paddingBottom
        // Stops one short of childCount, so no bar follows the last visible child, though its
        // offset is still reserved. With 0 or 1 children nothing is drawn.
        for (index in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(index)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The bar starts after the child's right margin and spans the parent's padded height.
            // dividerMarginLeft moves only its start, which narrows the bar.
            val left = child.right + params.rightMargin
            val right = left + dividerHeight
            canvas.drawRect(
                    (left + dividerMarginLeft).toFloat(),
                    top.toFloat(),
                    right.toFloat(),
                    bottom.toFloat(),
                    dividerPaint)
        }
    }

    /**
     * 绘制横向Item Divider
     * @param canvas
     * @param parent
     */
    private fun drawHorizontalDivider(canvas: Canvas, parent: RecyclerView) {
        val left = parent.paddingLeft
        val right = parent.measuredWidth - parent.paddingRight
        for (index in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(index)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The bar sits below the child's bottom margin and is dividerHeight tall.
            // dividerMarginLeft insets only its left end from the padded left edge.
            val top = child.bottom + params.bottomMargin
            val bottom = top + dividerHeight
            canvas.drawRect(
                    (left + dividerMarginLeft).toFloat(),
                    top.toFloat(),
                    right.toFloat(),
                    bottom.toFloat(),
                    dividerPaint)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Reserves dividerHeight after every item, including the last: to the right in a horizontal
        // list and below in a vertical one. All other sides are 0.
        if (orientation == RecyclerView.HORIZONTAL) {
            // This indexed-assignment form calls Rect.set(0, 0, dividerHeight, 0).
            outRect[0, 0, dividerHeight] = 0
        } else {
            outRect[0, 0, 0] = dividerHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (orientation == RecyclerView.VERTICAL) {
            drawHorizontalDivider(c, parent)
        } else {
            drawVerticalDivider(c, parent)
        }
    }
}
