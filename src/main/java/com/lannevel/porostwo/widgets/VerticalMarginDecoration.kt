/*
 * Sets a top offset of margin pixels above every item and leaves the other sides of the offset
 * untouched.
 */
package com.lannevel.porostwo.widgets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalMarginDecoration(private val margin: Int) : RecyclerView.ItemDecoration() {
	override fun getItemOffsets(
		outRect: Rect,
		view: View,
		parent: RecyclerView,
		state: RecyclerView.State,
	) {
		outRect.top = margin
	}
}
