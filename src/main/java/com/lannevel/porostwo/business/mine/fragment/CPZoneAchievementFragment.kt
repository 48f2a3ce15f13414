/*
 * Shows the achievement tab of a CP zone for the user id passed in the arguments. It reads from a
 * CpZoneViewModel that belongs to the host activity, so it shares the same data with the other
 * zone tabs. Each onResume reloads the zone info, and the view observers turn the collect and
 * memorial-day widgets on as data arrives. One exposure event, with exposure_page "2", is sent
 * each time the view is created.
 */
package com.lannevel.porostwo.business.mine.fragment

import android.os.Bundle
import android.view.View
import app.analytics2.Analytics
import com.lannevel.poros.databinding.FragmentCpZoneAchievementBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.business.mine.UserCPZoneActivity
import com.lannevel.porostwo.business.mine.viewmodel.CpZoneViewModel
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.base.ext.lazyNone
import java.util.HashMap

class CPZoneAchievementFragment : BaseFragment<FragmentCpZoneAchievementBinding>() {

    /**
     * This cast throws if the host is not a BaseActivity. The view model is built the first time
     * it is used, not when the fragment is constructed.
     */
    private val viewModel by lazyNone {
        (context as BaseActivity<*>)
            .getActivityViewModel(CpZoneViewModel::class.java)
    }

    override fun getPageName(): String = ""

    fun getTargetId(): String? {
        return arguments?.getString("target_id")
    }

    /**
     * Zone info is reloaded every time the fragment resumes, so data changed on other screens
     * shows up here. If there is no target id, nothing is loaded.
     */
    override fun onResume() {
        super.onResume()
        getTargetId()?.let {
            viewModel.loadZoneInfo(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reportExposure()
        binding.cpZoneCollect.targetUserId = getTargetId()
        viewModel.loadState.observe(viewLifecycleOwner) {
            binding.cpZoneCollect.visibility = if (it) View.VISIBLE else View.GONE
        }

        // Any emission shows the memorial-day view, whatever its value. Nothing in this fragment
        // hides it again.
        viewModel.memDayHistory.observe(viewLifecycleOwner) {
            binding.cpZoneMemDay.setVisible()
        }
    }

    private fun reportExposure() {
        Analytics.reportEventWithParams("b_cp_space_cp_label_exposure", HashMap<String, String?>().apply {
            this["exposure_page"] = "2"
            this["cp_space_user_id"] = getTargetId()
            // Falls back to "other" when the host is not a UserCPZoneActivity or its source is
            // null.
            this["enter_type"] = (activity as? UserCPZoneActivity)?.source ?: "other"
        })
    }
}
