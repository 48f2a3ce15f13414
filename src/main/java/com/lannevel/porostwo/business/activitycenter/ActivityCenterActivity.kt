/*
 * Hosts a pager of activity-center list pages, one page per game tab. The tab list comes from the
 * app-wide ActivityCenterViewModel's gameData. Each emission replaces the tabs and refreshes the
 * pager. Picking a tag in the title moves the pager to that tag's index.
 */
package com.lannevel.porostwo.business.activitycenter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.media.utils.AppUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityCenterListBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.ActivityCenterTabInfo
import com.lannevel.porostwo.business.activitycenter.fragment.ActivityCenterListFragment
import com.lannevel.porostwo.business.activitycenter.viewmodel.ActivityCenterViewModel
import com.lannevel.porostwo.widgets.setClickListener

/**
 * The activity center (route /poros/activity_center, opened from ActivityCenterEnterView): the
 * game tags the tag view loads, one page of that game's rooms for each.
 */
@Router(path = "/poros/activity_center")
class ActivityCenterActivity : BaseActivity<ActivityCenterListBinding>() {

    /**
     * The adapter's count and pages read this list directly, so any change to it must be followed
     * by notifyDataSetChanged.
     */
    private val tabs = mutableListOf<ActivityCenterTabInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.backIconView.setClickListener { finish() }
        mBinding.vpContent.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size

            // A tab with no game type id gets the page for "0".
            override fun createFragment(position: Int): Fragment =
                ActivityCenterListFragment.newInstance(tabs[position].gameTypeId ?: "0")
        }
        AppUtils.getAppViewModelOf(ActivityCenterViewModel::class.java).gameData.observe(this) {
            tabs.clear()
            tabs.addAll(it.getTabGameList().orEmpty())
            mBinding.vpContent.adapter?.notifyDataSetChanged()
        }
        // A tag with no index selects the first page.
        mBinding.mitTitle.onGameTagSelectedListener = { mBinding.vpContent.currentItem = it.index ?: 0 }
    }
}
