/*
 * Horizontal one-row list of tags that marks one tag through the text view's selected state.
 * updateSelection finds the previous and new rows by equality, stores the new tag, scrolls to it
 * and redraws only those rows. onBindItem then reads selectedTag to style each row.
 */
package com.lannevel.porostwo.business.activitycenter.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannevel.poros.databinding.ActivityCenterPagerTitleViewBinding
import com.lannevel.porostwo.bean.ActivityCenterTabInfo
import com.lannevel.porostwo.widgets.SimpleRecyclerView

class ActivityCenterGameTagListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SimpleRecyclerView<ActivityCenterTabInfo, ActivityCenterPagerTitleViewBinding>(
    context, attrs, defStyleAttr
) {

    private var selectedTag: ActivityCenterTabInfo? = null

    init {
        mBinding.emptyLayout.visibility = View.GONE
        mBinding.listView.visibility = View.VISIBLE
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the list is full width and only as tall
        // as its items.
        mBinding.simpleRootLayout.layoutParams = FrameLayout.LayoutParams(-1, -2)
        mBinding.listView.layoutParams = FrameLayout.LayoutParams(-1, -2)
        mBinding.listView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // With no item animator, notifyItemChanged swaps the highlight without a change animation.
        mBinding.listView.itemAnimator = null
    }

    override fun onBindItem(itemViewBinding: ActivityCenterPagerTitleViewBinding, data: ActivityCenterTabInfo, i: Int) {
        itemViewBinding.gameNameTv.text = data.name
        itemViewBinding.gameNameTv.isSelected = data == selectedTag
    }

    fun updateSelection(info: ActivityCenterTabInfo?) {
        var oldIndex: Int? = null
        var newIndex: Int? = null
        // With duplicate equal items the last index wins. A null or absent info leaves newIndex
        // null, so only the old row redraws and nothing scrolls.
        mData.forEachIndexed { index, item ->
            if (item == selectedTag) oldIndex = index
            if (item == info) newIndex = index
        }
        selectedTag = info
        oldIndex?.let { mAdapter.notifyItemChanged(it) }
        newIndex?.let {
            mBinding.listView.smoothScrollToPosition(it)
            mAdapter.notifyItemChanged(it)
        }
    }
}
