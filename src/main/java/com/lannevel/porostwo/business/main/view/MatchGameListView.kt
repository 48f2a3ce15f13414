/*
 * Shows the same match-game items as one horizontally scrolling row, using SimpleRecyclerView's
 * binding and adapter. The constructor sets a horizontal LinearLayoutManager and an item
 * decoration that gives the two ends of the row wider insets than the gaps between items. Binding
 * only loads the icon and sets the name. Touches ask the ancestors not to intercept, so horizontal
 * swipes stay with the row.
 */
package com.lannevel.porostwo.business.main.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.databinding.ItemMatchGameBinding
import com.lannevel.porostwo.bean.MatchGameBean
import com.lannevel.porostwo.utils.loadTransformed
import com.lannevel.porostwo.widgets.SimpleRecyclerView
import com.lannevel.base.ext.dpToPxInt

/*
 * 文件名: MatchGameListView
 * 描述：匹配游戏
 */
class MatchGameListView : SimpleRecyclerView<MatchGameBean, ItemMatchGameBinding> {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mBinding.listView.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL, false
        )
        mBinding.listView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                // With 4 items: position 0 gets left 16dp, positions 1 and 2 get left 6dp, and
                // position 3 gets left 6dp and right 16dp. With a single item, only the first
                // branch matches, so it gets the 16dp left inset but no right inset.
                var position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    //区分不同的item 设置间距
                    outRect.left = 16.dpToPxInt();
                } else if (position == mAdapter.itemCount - 1) {
                    //区分不同的item 设置间距
                    outRect.left = 6.dpToPxInt();
                    outRect.right = 16.dpToPxInt();
                } else {
                    outRect.left = 6.dpToPxInt();
                }
            }
        })
    }

    override fun onBindItem(itemViewBinding: ItemMatchGameBinding, data: MatchGameBean, i: Int) {
        itemViewBinding.ivGameIcon.loadTransformed(data.gameIcon)
        itemViewBinding.tvGameName.text = data.gameName
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        //嵌套与父或者祖父容器disallowInterceptTouchEvent
        parent?.requestDisallowInterceptTouchEvent(true)
        // The request goes up through every ancestor on each event, so an enclosing vertical
        // scroller cannot take over a swipe that starts in the row.
        return super.dispatchTouchEvent(ev)
    }
}
