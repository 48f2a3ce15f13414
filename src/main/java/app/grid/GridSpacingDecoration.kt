/*
 * Spaces the items of a RecyclerView grid: every row but the first gets a top gap, and horizontal
 * gaps are split between neighbouring columns by span index.
 */
package app.grid

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil

class GridSpacingDecoration(
    private val spanCount: Int,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Views laid out without GridLayoutManager params get no offsets at all.
        val layoutParams = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        val position = parent.getChildAdapterPosition(view)
        val col = layoutParams.spanIndex
        // Each item is assumed to take one span, so the first spanCount adapter positions make up
        // the first row.
        if (position >= spanCount) {//不是第一行,需要 top 间距
            outRect.top = verticalSpacing
        }
        // Worked example: a horizontalSpacing of 10 gives ceil(10/3) = 4. The edge columns get 8
        // on their inner side and 0 on the outer side, and middle columns get 4 on each side.
        val spacing = ceil(horizontalSpacing.toDouble() / (3.toDouble())).toInt()
        when (col) {
            0 -> {
                outRect.left = 0
                outRect.right = spacing * 2
            }
            spanCount - 1 -> {
                outRect.left = spacing * 2
                outRect.right = 0
            }
            else -> {
                outRect.left = spacing
                outRect.right = spacing
            }
        }
    }
}
