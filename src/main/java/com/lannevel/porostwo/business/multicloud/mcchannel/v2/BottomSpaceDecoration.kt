/*
 * Adds the same fixed bottom gap under every item of a RecyclerView, including the last one.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.v2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomSpaceDecoration(private val bottomSpace: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        // bottomSpace is in pixels; the other sides keep the zero offsets RecyclerView starts
        // with.
        outRect.bottom = bottomSpace
    }
}
