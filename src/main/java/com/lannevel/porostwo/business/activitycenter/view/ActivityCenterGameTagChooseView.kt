/*
 * Shows a row of game tags plus a "more" button that opens a dialog listing the same tags, and
 * keeps the highlighted tag in sync between the two. Tags come from the view model's tab list.
 * Init builds from what is already held, observes gameData when the context is a LifecycleOwner,
 * then asks for a load. Each rebuild hands the lists to both widgets and resets the selection to
 * the first tag. Clicks in either widget go through selectTag, the only caller of
 * onGameTagSelectedListener.
 */
package com.lannevel.porostwo.business.activitycenter.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import app.media.utils.AppUtils
import com.lannevel.poros.databinding.ActivityCenterGameTagChooseBinding
import com.lannevel.porostwo.bean.ActivityCenterTabInfo
import com.lannevel.porostwo.bean.ActivityCenterTabListInfo
import com.lannevel.porostwo.business.activitycenter.dialog.ActivityCenterOtherGameTagListDialog
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.porostwo.business.activitycenter.viewmodel.ActivityCenterViewModel

class ActivityCenterGameTagChooseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val mBinding: ActivityCenterGameTagChooseBinding by lazy {
        ActivityCenterGameTagChooseBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val otherGameDialog by lazy { ActivityCenterOtherGameTagListDialog(context) }

    private var visibleTags: MutableList<ActivityCenterTabInfo> = mutableListOf()
    private var allTags: MutableList<ActivityCenterTabInfo> = mutableListOf()

    /**
     * Stays an empty ActivityCenterTabInfo until a non-empty tab list arrives.
     */
    var selectedTag: ActivityCenterTabInfo = ActivityCenterTabInfo()
        private set
    var onGameTagSelectedListener: ((ActivityCenterTabInfo) -> Unit)? = null

    private val mViewModel by lazy { AppUtils.getAppViewModelOf(ActivityCenterViewModel::class.java) }

    init {
        // Builds from the tab list the view model already holds, so the view has content before
        // loadTabList runs.
        rebuildTagLists()
        mBinding.gameTagListView.setOnItemClickListener { roomGameTag, _ ->
            selectTag(roomGameTag, true)
        }
        otherGameDialog.setOnItemClickListener {
            selectTag(it, true)
        }
        mBinding.moreBt.setClickListener {
            otherGameDialog.showPopupWindow()
        }
        // Without a LifecycleOwner context nothing observes gameData, so later loads never rebuild
        // the lists.
        if (context is LifecycleOwner) {
            mViewModel.gameData.observe(context) {
                applyTabList(it)
            }
        }
        mViewModel.loadTabList()
    }

    val selectedTagId: String?
        get() = selectedTag.gameTypeId

    /**
     * An empty list is ignored, but any other out-of-range index throws. The listener is never
     * called from here.
     */
    fun setSelectedIndex(index: Int) {
        if (visibleTags.isEmpty()) return
        selectedTag = visibleTags[index]
        selectTag(visibleTags[index], false)
    }

    // The lists are rebuilt from the view model's current tab list, not from the emitted value
    private fun applyTabList(info: ActivityCenterTabListInfo) {
        rebuildTagLists()
    }

    private fun rebuildTagLists() {
        visibleTags = mutableListOf()
        allTags = mutableListOf()
        // The lists are replaced, not cleared. A missing tab list or category list still
        // refreshes, which hides the view because both lists stay empty.
        val tabList = mViewModel.tabList ?: run {
            refreshViews()
            return
        }
        val categories = tabList.tabListInfo ?: return refreshViews()
        categories.forEach { category ->
            allTags.add(category)
            visibleTags.add(category)
        }
        refreshViews()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun selectTag(info: ActivityCenterTabInfo, sendEvent: Boolean) {
        mBinding.gameTagListView.updateSelection(info)
        otherGameDialog.setSelectedGame(info)
        // Both widgets are re-highlighted on every call. The listener fires only for a click on a
        // different tag; tapping the already selected tag redraws but reports nothing.
        if (sendEvent && selectedTag != info) {
            selectedTag = info
            onGameTagSelectedListener?.invoke(info)
        }
    }

    private fun refreshViews() {
        visibility = if (visibleTags.isNotEmpty()) View.VISIBLE else View.GONE
        mBinding.gameTagListView.setData(visibleTags)
        otherGameDialog.setData(allTags)
        // Each non-empty rebuild moves the selection back to the first tag without notifying the
        // listener. When the list is empty, the old selectedTag is kept and re-applied.
        if (visibleTags.isNotEmpty()) {
            selectedTag = visibleTags[0]
        }
        selectTag(selectedTag, false)
    }
}
