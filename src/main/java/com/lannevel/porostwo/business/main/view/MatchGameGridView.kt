/*
 * Shows match games as a 4-column grid of icon-and-name cells, using the binding and adapter
 * supplied by SimpleRecyclerView. The constructor sets up the grid, drops item animations and adds
 * spacing, and onBindItem fixes the cell sizes in dp on every bind. Each touch asks the ancestors
 * not to intercept, so an enclosing scroller does not take gestures that start inside the grid.
 */
package com.lannevel.porostwo.business.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemMatchGameBinding
import com.lannevel.porostwo.bean.MatchGameBean
import com.lannevel.porostwo.utils.loadTransformed
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration3
import com.lannevel.porostwo.widgets.SimpleRecyclerView
import com.lannevel.base.ext.dpToPx

/*
 * 文件名: MatchGameGridView
 * 描述：匹配游戏
 */
class MatchGameGridView : SimpleRecyclerView<MatchGameBean, ItemMatchGameBinding> {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mBinding.listView.layoutManager = GridLayoutManager(context, 4)
        mBinding.listView.itemAnimator = null
        // The first argument, 4, must match the GridLayoutManager span count above; the two
        // spacings are converted from dp to pixels.
        mBinding.listView.addItemDecoration(
            GridSpacingItemDecoration3(
                4,
                SizeUtils.dp2px(14f),
                SizeUtils.dp2px(12f)
            )
        )
    }

    override fun onBindItem(itemViewBinding: ItemMatchGameBinding, data: MatchGameBean, i: Int) {
        // The icon is fixed at 60dp square and the label at 20dp high on every bind, overriding
        // whatever the item layout declares.
        itemViewBinding.ivGameIcon.layoutParams.width = 60.dpToPx()
        itemViewBinding.ivGameIcon.layoutParams.height = 60.dpToPx()
        itemViewBinding.tvGameName.layoutParams.height = 20.dpToPx()
        itemViewBinding.tvGameName.setBackgroundResource(R.drawable.bg_rect_cccccc_radius_10)
        itemViewBinding.ivGameIcon.loadTransformed(data.gameIcon)
        itemViewBinding.tvGameName.text = data.gameName
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        //嵌套与父或者祖父容器disallowInterceptTouchEvent
        parent?.requestDisallowInterceptTouchEvent(true)
        // The request is made on every event, including the initial down, and is passed up through
        // the parent chain, so no ancestor can intercept the gesture midway.
        return super.dispatchTouchEvent(ev)
    }
}
