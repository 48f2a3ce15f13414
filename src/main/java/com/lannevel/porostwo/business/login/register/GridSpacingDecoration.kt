/*
 * Spaces items in a three-column grid: 16dp above each item, 8dp between neighbours, and no gap at
 * the outer edges.
 */
package com.lannevel.porostwo.business.login.register

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils as DensityUtils

class GridSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The cast requires a parent laid out by a GridLayoutManager, and spanIndex is the column.
        // Column 0 gets only a right gap, column 1 gets both gaps, and any later column gets only
        // a left gap.
        val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
        val spanIndex = layoutParams.spanIndex
        outRect.top = DensityUtils.dp2px(16f)
        when (spanIndex) {
            0 -> {
                outRect.left = 0
                outRect.right = DensityUtils.dp2px(8f)
            }
            1 -> {
                outRect.left = DensityUtils.dp2px(8f)
                outRect.right = DensityUtils.dp2px(8f)
            }
            else -> {
                outRect.left = DensityUtils.dp2px(8f)
                outRect.right = 0
            }
        }
    }
}
