/*
 * RecyclerView decoration that paints solid-colour dividers for a linear list. getItemOffsets
 * reserves dividerHeight after every item. onDraw paints a rectangle after each attached child
 * except the last: horizontal lines for a vertical list, vertical lines for a horizontal one.
 * dividerMarginLeft insets each line's starting edge.
 */
package com.lannevel.porostwo.widgets

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration(
    private val orientation: Int,
    private val dividerHeight: Int,
    @ColorInt dividerColor: Int,
    private val dividerMarginLeft: Int
) :
    RecyclerView.ItemDecoration() {
    private val paint: Paint

    init {
        // Any orientation other than the two LinearLayoutManager constants throws
        // IllegalArgumentException at construction.
        require(!(orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL)) { "请输入正确的参数！" }
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.setColor(dividerColor)
        paint.setStyle(Paint.Style.FILL)
    }


    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        // Every item reserves dividerHeight at its bottom (vertical) or at its right (horizontal).
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Space is reserved even after the last item, although no line is drawn there.
            outRect.set(0, 0, 0, dividerHeight)
        } else {
            outRect.set(0, 0, dividerHeight, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontalLines(c, parent)
        } else {
            drawVerticalLines(c, parent)
        }
    }


    /**
     * 画横线, 这里的parent其实是显示在屏幕显示的这部分
     */
    private fun drawHorizontalLines(c: Canvas, parent: RecyclerView) {
        val left: Int = parent.getPaddingLeft()
        val right: Int = parent.getMeasuredWidth() - parent.getPaddingRight()

        val childSize: Int = parent.getChildCount()
        // The range skips the last attached child, so 5 children draw 4 lines, and with zero or
        // one child nothing is drawn.
        for (i in 0..<childSize - 1) {
            val child: View = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Example: a child with bottom 200, bottomMargin 8 and dividerHeight 2 gets a line
            // covering y 208 to 210, starting dividerMarginLeft past the left padding.
            val top: Int = child.getBottom() + params.bottomMargin
            val bottom = top + dividerHeight
            c.drawRect(
                (left + dividerMarginLeft).toFloat(),
                top.toFloat(),
                right.toFloat(),
                bottom.toFloat(),
                paint
            )
        }
    }

    private fun drawVerticalLines(c: Canvas, parent: RecyclerView) {
        val top: Int = parent.getPaddingTop()
        val bottom: Int = parent.getMeasuredHeight() - parent.getPaddingBottom()

        val childSize: Int = parent.getChildCount()
        for (i in 0..<childSize - 1) {
            val child: View = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // This mirrors the horizontal case, except that dividerMarginLeft insets from the top
            // padding rather than the left.
            val left: Int = child.getRight() + params.rightMargin
            val right = left + dividerHeight
            c.drawRect(
                left.toFloat(),
                (top + dividerMarginLeft).toFloat(),
                right.toFloat(),
                bottom.toFloat(),
                paint
            )
        }
    }
}
