/*
 * Shows a two-tab pager of invite lists, family first and kin second, for one team room, and sends
 * analytics for tab exposure and invite results. The room values come from the launch extras and
 * go into each tab fragment's arguments and into every tracked event. onCreate first subscribes to
 * two view model streams, one reported as success and one as failure. It then builds the adapter,
 * links the tabs, registers the page callback and finally jumps to the kin tab.
 */
package com.lannevel.porostwo.business.family

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.extras.extraDelegateWithDefault
import com.lannevel.base.ext.lazyNone
import analytics.EventReporter
import com.didi.drouter.annotation.Router
import com.google.android.material.tabs.TabLayoutMediator
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityCanInviteUserListBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.FamilyInviteTeamInfo
import com.lannevel.porostwo.business.family.fragment.FamilyInviteListFragment
import com.lannevel.porostwo.business.family.fragment.KinInviteListFragment
import com.lannevel.porostwo.business.family.viewmodel.FamilyViewModel

@Router(path = "/poros/can_invite_user_list")
class CanInviteUserListActivity : BaseActivity<ActivityCanInviteUserListBinding>() {
    /**
     * Declared with "" as the delegate default, so a missing extra becomes an empty string in
     * fragment arguments and events.
     */
    var familyId: String by extraDelegateWithDefault("familyId", "")
    var teamRoomId: String by extraDelegateWithDefault("teamRoomId", "")
    var roomStatus: String by extraDelegateWithDefault("roomStatus", "")
    var roomType: String by extraDelegateWithDefault("roomType", "")

    /**
     * Resolved on first access, which is the subscription step in onCreate after super.onCreate.
     */
    private val familyViewModel: FamilyViewModel by lazyNone {
        getActivityViewModel(FamilyViewModel::class.java)
    }

    override fun getPageId(): String = "CanInviteUserListActivityNew"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observers use observe(this), so they follow this activity's lifecycle and stop reporting
        // once it is destroyed.
        subscribeInviteResults()

        val adapter = InviteTabAdapter(this)
        mBinding.viewPager.adapter = adapter
        // 绑定TabLayout和ViewPager2
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            tab.text = adapter.getTitleAt(position)
        }.attach()

        // Position 0 maps to "family_list" and any other position to "relative_list"; with two
        // tabs, position 1 is the kin list.
        mBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val pageType = if (position == 0) "family_list" else "relative_list"
                InviteTracker.trackExposure(familyId, teamRoomId, roomStatus, roomType, pageType)
            }
        })

        // Opens on the kin tab without animation; the callback is already registered, so this
        // selection sends a "relative_list" exposure event.
        mBinding.viewPager.setCurrentItem(1, false)
    }

    private fun subscribeInviteResults() {
        familyViewModel.getInviteTeamLive().observe(this) {
            reportInviteSuccess(it)
        }
        familyViewModel.getInviteTeamLive2().observe(this) {
            reportInviteFailure(it)
        }
    }

    private fun reportInviteSuccess(info: FamilyInviteTeamInfo) {
        // The page type comes from the invite info, not the selected tab, so a result is labelled
        // by the kind of invite even if the user has switched tabs.
        val pageType = if (info.isKinInvite()) "relative_list" else "family_list"
        InviteTracker.trackResult(
            familyId = familyId,
            roomId = teamRoomId,
            roomStatus = roomStatus,
            roomType = roomType,
            pageType = pageType,
            targetId = info.userId,
            relation = info.kinType,
            result = "success",
            failReason = ""
        )
    }

    /**
     * Same fields as a success report, except the result is "fail" and the fail reason is
     * info.msg, with null turned into an empty string.
     */
    private fun reportInviteFailure(info: FamilyInviteTeamInfo) {
        val pageType = if (info.isKinInvite()) "relative_list" else "family_list"
        InviteTracker.trackResult(
            familyId = familyId,
            roomId = teamRoomId,
            roomStatus = roomStatus,
            roomType = roomType,
            pageType = pageType,
            targetId = info.userId,
            relation = info.kinType,
            result = "fail",
            failReason = info.msg.orEmpty()
        )
    }

    /**
     * Inner, so it can read the activity's extras and strings. Both fragments are built once in
     * init, and createFragment returns the same instance for a position on every call. The list
     * order sets the positions the page callback labels: index 0 family, index 1 kin. Neither
     * fragment receives roomType.
     */
    inner class InviteTabAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        private val tabItems: List<InviteTabItem>

        init {
            tabItems = listOf(
                InviteTabItem(getString(R.string.family_invite_in), FamilyInviteListFragment().apply {
                    arguments = bundleOf(
                        "familyId" to familyId,
                        "teamRoomId" to teamRoomId,
                        "roomStatus" to roomStatus
                    )
                }),
                InviteTabItem(getString(R.string.kin_invite_tab), KinInviteListFragment().apply {
                    arguments = bundleOf(
                        "familyId" to familyId,
                        "teamRoomId" to teamRoomId,
                        "roomStatus" to roomStatus
                    )
                })
            )
        }

        /**
         * Always 2, one per entry in tabItems.
         */
        override fun getItemCount(): Int = tabItems.size

        override fun createFragment(position: Int): Fragment =
            tabItems[position].fragment

        fun getTitleAt(position: Int): String =
            tabItems[position].title
    }

    /**
     * Pairs a tab title with the fragment shown under it.
     */
    private class InviteTabItem(val title: String, val fragment: BaseFragment<*>)

    /**
     * Builds the parameter maps for the exposure and result events, one key for each argument.
     */
    object InviteTracker {
        private const val EVENT_EXPOSURE = "b_active_channel_invite_list_exposure"
        private const val EVENT_RESULT = "b_active_channel_invite_result"

        fun trackExposure(
            familyId: String,
            roomId: String,
            roomStatus: String,
            roomType: String,
            pageType: String
        ) {
            EventReporter.reportEventWithParams(
                EVENT_EXPOSURE,
                hashMapOf(
                    "family_id" to familyId,
                    "room_id" to roomId,
                    "room_status" to roomStatus,
                    "room_type" to roomType,
                    "page_type" to pageType
                )
            )
        }

        /**
         * targetId is the only nullable value, so the map is typed String? explicitly; success
         * reports pass "" as failReason.
         */
        fun trackResult(
            familyId: String,
            roomId: String,
            roomStatus: String,
            roomType: String,
            pageType: String,
            targetId: String?,
            relation: String,
            result: String,
            failReason: String
        ) {
            EventReporter.reportEventWithParams(
                EVENT_RESULT,
                hashMapOf<String, String?>(
                    "family_id" to familyId,
                    "room_id" to roomId,
                    "room_status" to roomStatus,
                    "room_type" to roomType,
                    "page_type" to pageType,
                    "target_id" to targetId,
                    "relation" to relation,
                    "result" to result,
                    "fail_reason" to failReason
                )
            )
        }
    }
}
