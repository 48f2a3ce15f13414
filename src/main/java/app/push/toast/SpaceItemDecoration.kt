/*
 * Gives each RecyclerView item half of space on its inner sides and none at the outer ends of the
 * list.
 */
package app.push.toast

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter!!.itemCount
        // With space 20, neighbours get 10 + 10, a gap of 20. A single item takes this branch and
        // gets 10 on its right.
        if (position == 0) {
            outRect.left = 0
            outRect.right = space / 2
        } else if (position == itemCount - 1) {
            outRect.left = space / 2
            outRect.right = 0
        } else {
            outRect.left = space / 2
            outRect.right = space / 2
        }
    }

}
