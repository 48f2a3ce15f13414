/*
 * Gives every RecyclerView item 8dp of space on the left, right and bottom, with none on top.
 */
package com.lannevel.porostwo.business.send_gift.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // 8dp converted to pixels
        val largePadding = (SizeUtils.dp2px(8F))
        // Side-by-side items end up 16dp apart, because one item's right inset adds to the next
        // item's left inset.
        outRect.set(
            largePadding, 0,
            largePadding, largePadding
        )
    }

}
