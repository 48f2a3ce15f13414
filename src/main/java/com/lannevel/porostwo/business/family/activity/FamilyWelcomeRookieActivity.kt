/*
 * Shows the new members of a family group and lets the current user accept their own welcome. The
 * group id, head image, finished flag and RTC flag come from intent extras. The view model loads
 * members on every onResume and sends them to the adapter. A confirm tap in the adapter calls back
 * into the view model, and the confirm LiveData then redraws the whole list.
 */
package com.lannevel.porostwo.business.family.activity

import android.annotation.SuppressLint
import android.os.Bundle
import app.extras.extraDelegate
import app.extras.extraDelegateWithDefault
import com.lannevel.porostwo.business.family.activity.adapter.FamilyRookieAdapter as FreshmenListAdapter
import analytics.EventReporter
import com.blankj.utilcode.util.BarUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityFamilyWelcomeFreshmenBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.FamilyRookieInfo
import com.lannevel.porostwo.business.family.viewmodel.FamilyRookieViewModel
import com.lannevel.porostwo.utils.loadRounded
import com.lannevel.porostwo.utils.setDebouncedClick

@Router(path = "/poros/night_activity_rookie")
class FamilyWelcomeRookieActivity : BaseActivity<ActivityFamilyWelcomeFreshmenBinding>() {

    /**
     * Each delegate is backed by an intent extra of the given key, falling back to the default
     * when it is absent.
     */
    var groupId by extraDelegateWithDefault("groupId", 0)
    var headImgUrl: String? by extraDelegate("headImgUrl")
    var activityFinished by extraDelegateWithDefault("activityFinished", false)
    var isTencent by extraDelegateWithDefault("isTencent", false)

    private val rookieViewModel by lazy { getActivityViewModel(FamilyRookieViewModel::class.java) }
    /**
     * activityFinished is read once, when the adapter is first created in initView.
     */
    private val rookieAdapter by lazy { RookieAdapter(this, activityFinished) }

    override fun getPageId() = "b_family_welcome_freshmen"

    override fun needTransparent() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeData()
    }

    private fun initView() {
        mBinding.apply {
            BarUtils.addMarginTopEqualStatusBarHeight(ivClose)
            ivHead.loadRounded(headImgUrl)
            ivClose.setDebouncedClick { finish() }
            rvFreshmenList.adapter = rookieAdapter
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeData() {
        rookieViewModel.getFreshmenLiveData().observe(this) {
            rookieAdapter.setData(it)
        }

        rookieViewModel.getConfirmLiveData().observe(this) {
            // The emitted value is ignored; any confirm result triggers a full list rebind.
            rookieAdapter.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here rather than in onCreate refreshes the list each time the page comes back
        // to the foreground.
        rookieViewModel.loadRookieMembers(groupId)
    }

    object ActiveTracker {
        fun trackActiveOkResult(familyId: String?, isTencent: Boolean) {
            EventReporter.reportEventWithParams(
                "b_new_member_active_ok_result", mapOf(
                    "family_id" to familyId,
                    "source_type" to "list",
                    "rtc_type" to if (isTencent) "2" else "1"
                )
            )
        }
    }

    class RookieAdapter(
        private val activity: FamilyWelcomeRookieActivity, activityFinished: Boolean
    ) : FreshmenListAdapter(activityFinished) {
        /**
         * Only the logged-in user's own row acts: taps on other members' entries neither accept
         * nor track anything.
         */
        override fun onConfirm(data: FamilyRookieInfo.FreshmenBean) {
            if (data.user_id == AccountUtil.getUserIdOrEmpty()) {
                activity.rookieViewModel.acceptInvite(data)
                ActiveTracker.trackActiveOkResult(data.family_id, activity.isTencent)
            }
        }
    }
}
