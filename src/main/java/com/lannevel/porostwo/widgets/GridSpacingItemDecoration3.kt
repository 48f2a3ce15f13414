/*
 * Computes per-item offsets for a grid RecyclerView. Horizontal insets are split by the item's
 * column so columns share columnSpacing, and rowSpacing is added above items outside the first
 * row. By default the column is position modulo spanCount. With considerSpan and a
 * GridLayoutManager, the column and the first-row test instead come from replaying the
 * SpanSizeLookup sizes of earlier items. Items spanning the whole row can drop horizontal offsets.
 */
package com.lannevel.porostwo.widgets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.utils.AppUtils

class GridSpacingItemDecoration3(
        /**
         * 每排 item 个数
         */
        private val spanCount: Int,
        /**
         * 排与排之间的间距
         */
        private val rowSpacing: Int = 0,
        /**
         * 列与列之间的间距
         */
        private val columnSpacing: Int = 0,
        /**
         * 是否按照 SpanSize 来计算横竖间距差异
         */
        private val considerSpan: Boolean = false,
        /**
         * 当 SpanSize 大于等于 SpanCount 时是否需要 columnSpacing
         */
        private val fullSpanNeedHorizontalSpacing: Boolean = true,
        /**
         * 第一个和最后一个 item 布局的左右间距，类似 ListView 的 clipToPadding=false
         */
        private val hasHeadTailSpacing:Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        // TODO: 考虑 recyclerview 设置的 padding

        val position = parent.getChildAdapterPosition(view)

        // Default column assumes every item takes one span, e.g. position 7 with spanCount 3 is
        // column 1.
        var column = position % spanCount
        var spanSize = 1
        var layoutSpanCount = 1
        var needTopSpacing = position >= spanCount

        // 根据 SpanSize 来计算
        if (considerSpan) {
            (parent.layoutManager as? GridLayoutManager)?.apply {
                spanSize = spanSizeLookup?.getSpanSize(position) ?: 1
                layoutSpanCount = spanCount
                if (layoutSpanCount > 1) {
                    spanSizeLookup?.apply {

                        // 当前 column 位置
                        var tempSize = 0
                        var i = 0
                        // Packs the span sizes of earlier items into rows. When an item overflows
                        // a row, the count resets to 0 and the same item is counted again, without
                        // i advancing, as the start of the next row.
                        while (i < position) {
                            tempSize += getSpanSize(i)
                            if (tempSize > layoutSpanCount) {
                                // 放不下，换到下一行后重新计算这个 item
                                tempSize = 0
                                continue
                            }
                            if (tempSize == layoutSpanCount) {
                                tempSize = 0
                            }
                            i++
                        }
                        // 占用下一行，重新计算
                        if (tempSize + getSpanSize(position) > layoutSpanCount) {
                            tempSize = 0
                        }
                        // column is the span index where this item starts. For example, with sizes
                        // 2,1,2 and 3 spans, items 0 and 1 fill a row, so item 2 starts at column
                        // 0.
                        column = tempSize

                        // 是否需要 top spacing
                        var needReduceSpan = 0
                        for (i in 0..position) {
                            needReduceSpan += getSpanSize(i)
                        }
                        // Top spacing is added when the spans up to and including this item exceed
                        // one row, e.g. sizes 2,2 with 3 spans give 4 for the second item.
                        needTopSpacing = needReduceSpan > layoutSpanCount
                    }
                }
            }
        }

        if (hasHeadTailSpacing) {
            // 左右边界分隔
            outRect.left = columnSpacing / spanCount * (spanCount - column)
            outRect.right = columnSpacing / spanCount * (column + 1)
        } else {
            // 左右分隔
            if (spanCount > 1) {
                // 将分隔平均
                val averageHorizontalSpacing = columnSpacing / (spanCount - 1)
                outRect.left = averageHorizontalSpacing * column
                outRect.right = averageHorizontalSpacing * (spanCount - 1 - column)
            }
        }

        // 占满一行的 item 不需要水平间距的情况
        if (layoutSpanCount > 1
                && spanSize == layoutSpanCount
                && !fullSpanNeedHorizontalSpacing) {
            outRect.left = 0
            outRect.right = 0
        }

        // debug 用
        AppUtils.logInfo("position: $position, left: ${outRect.left}, right: ${outRect.right}，columnSpacing: $columnSpacing")

        // 垂直分隔
        // 最上一排的 item 不需要添加垂直间距
        if (needTopSpacing) {
            outRect.top = rowSpacing
        }
    }
}
