/*
 * Four-column grid of tags in which the tag equal to selectedTag gets white text on the selected
 * shape, and every other tag gets the normal shape. updateSelection locates the old and new rows
 * by equality, records the new tag and redraws just those two rows. onBindItem then restyles each
 * row from selectedTag.
 */
package com.lannevel.porostwo.business.activitycenter.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityCenterPagerTitleViewBinding
import com.lannevel.porostwo.bean.ActivityCenterTabInfo
import com.lannevel.porostwo.widgets.SimpleRecyclerView
import app.grid.GridSpacingDecoration as GridItemOffsetDecoration

class ActivityCenterOtherGameTagListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SimpleRecyclerView<ActivityCenterTabInfo, ActivityCenterPagerTitleViewBinding>(
    context, attrs, defStyleAttr
) {

    private var selectedTag: ActivityCenterTabInfo? = null

    init {
        mBinding.emptyLayout.visibility = View.GONE
        mBinding.listView.visibility = View.VISIBLE
        mBinding.listView.layoutManager = GridLayoutManager(context, 4)
        mBinding.listView.itemAnimator = null

        // The decoration's span count of 4 must match the GridLayoutManager's, and the 8dp and
        // 15dp spacings are converted to pixels first.
        mBinding.listView.addItemDecoration(
            GridItemOffsetDecoration(
                4, SizeUtils.dp2px(8f), SizeUtils.dp2px(15f)
            )
        )
    }

    override fun onBindItem(itemViewBinding: ActivityCenterPagerTitleViewBinding, data: ActivityCenterTabInfo, i: Int) {
        itemViewBinding.gameNameTv.text = data.name
        // Both branches set text color and background, so a recycled row never keeps the previous
        // item's style.
        if (data == selectedTag) {
            itemViewBinding.gameNameTv.setTextColor(Color.parseColor("#ffffff"))
            itemViewBinding.gameNameTv.setBackgroundResource(R.drawable.activity_center_selected_shape)
        } else {
            itemViewBinding.gameNameTv.setTextColor(Color.parseColor("#181e25"))
            itemViewBinding.gameNameTv.setBackgroundResource(R.drawable.activity_center_normal_shape)
        }
    }

    fun updateSelection(info: ActivityCenterTabInfo?) {
        var oldIndex: Int? = null
        var newIndex: Int? = null
        // If selectedTag equals info, both indices match and that row is notified twice. Unlike
        // the horizontal tag list, this never scrolls.
        mData.forEachIndexed { index, item ->
            if (item == selectedTag) oldIndex = index
            if (item == info) newIndex = index
        }
        selectedTag = info
        oldIndex?.let { mAdapter.notifyItemChanged(it) }
        newIndex?.let { mAdapter.notifyItemChanged(it) }
    }
}
