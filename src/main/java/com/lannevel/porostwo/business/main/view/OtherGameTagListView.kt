/*
 * Shows RoomGameTag items as a fixed three-column grid, with one tag marked as selected. init
 * reshapes the base list's own views so the list wraps its content, and it installs the grid and
 * its spacing. The selection lives only in selectedTag. onBindItem styles each cell by comparing
 * it with that field, and setSelectedTag changes the field, then refreshes just the previous and
 * new cells instead of the whole list.
 */
package com.lannevel.porostwo.business.main.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemOtherGameTagBinding
import com.lannevel.porostwo.bean.RoomGameTag
import com.lannevel.porostwo.widgets.GridSpacingItemDecoration3
import com.lannevel.porostwo.widgets.SimpleRecyclerView

/**
 * 其他游戏 - 档位标签列表
 */
class OtherGameTagListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SimpleRecyclerView<RoomGameTag, ItemOtherGameTagBinding>(context, attrs, defStyle) {

    /**
     * Null means no tag is selected. Items are matched against it with ==, that is equals(), not
     * by position.
     */
    private var selectedTag: RoomGameTag? = null

    init {
        // The empty layout is hidden for good, so an empty tag list shows as a zero-height grid,
        // not a placeholder.
        mBinding.emptyLayout.visibility = View.GONE
        mBinding.listView.visibility = View.VISIBLE
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        mBinding.simpleRootLayout.layoutParams = layoutParams
        mBinding.listView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // 固定3列
        mBinding.listView.layoutManager = GridLayoutManager(context, 3)
        // With no item animator, the single-item refreshes from setSelectedTag redraw in place
        // without a change animation.
        mBinding.listView.itemAnimator = null
        mBinding.listView.addItemDecoration(
            GridSpacingItemDecoration3(
                spanCount = 3,
                columnSpacing = SizeUtils.dp2px(12f),
                rowSpacing = SizeUtils.dp2px(12f)
            )
        )
    }

    override fun onBindItem(
        itemViewBinding: ItemOtherGameTagBinding,
        data: RoomGameTag,
        position: Int
    ) {
        itemViewBinding.gameNameTv.text = data.name
        // 选中/未选中状态
        if (data == selectedTag) {
            // Both branches set the color and the background, so a reused cell never keeps the
            // selected look of an earlier item.
            itemViewBinding.gameNameTv.setTextColor(Color.parseColor("#ffffff"))
            itemViewBinding.gameNameTv.setBackgroundResource(R.drawable.bg_activity_source_text_back)
        } else {
            itemViewBinding.gameNameTv.setTextColor(Color.parseColor("#181e25"))
            itemViewBinding.gameNameTv.setBackgroundResource(R.drawable.bg_non_bag_text_back)
        }
    }


    fun setSelectedTag(tag: RoomGameTag?) {
        var prePosition: Int? = null
        var selPosition: Int? = null
        // One pass finds the index of the old selection and of the new one, before selectedTag is
        // overwritten. For example, moving from index 0 to index 2 refreshes rows 0 and 2. A tag
        // not found in mData leaves its position null, so only the other row is refreshed.
        mData.forEachIndexed { index, roomGameTag ->
            if (roomGameTag == selectedTag) {
                prePosition = index
            }
            if (roomGameTag == tag) {
                selPosition = index
            }
        }
        // Assigned before the notifications, so the rows being rebound compare against the new
        // tag.
        selectedTag = tag
        prePosition?.let {
            mAdapter.notifyItemChanged(it)
        }
        selPosition?.let {
            mAdapter.notifyItemChanged(it)
        }
    }
}
