/*
 * Shows the task page of a CP zone for the user given in its arguments. It hands that user id to
 * the cpSignView in its layout. Scrolling the page past the touch slop sets the shared
 * header-visibility flag.
 */
package com.lannevel.porostwo.business.mine.cpzone

import android.os.Bundle
import android.view.View
import android.view.ViewConfiguration
import com.lannevel.poros.databinding.FragmentUserCpZoneTaskBinding
import com.lannevel.porostwo.base.BaseFragment
import common.appViewModel

class UserCpZoneTaskFragment: BaseFragment<FragmentUserCpZoneTaskBinding>() {

    companion object {
        /**
         * Stores targetId under "target_user_id", the key getTargetUserId reads back.
         */
        fun newInstance(targetId: String): UserCpZoneTaskFragment {
            return UserCpZoneTaskFragment().apply {
                arguments = Bundle().apply {
                    putString("target_user_id", targetId)
                }
            }
        }
    }

    override fun getPageName() = "p_user_cp_zone_task"

    /**
     * Null when the fragment was created without arguments or without that key.
     */
    fun getTargetUserId(): String? {
        return arguments?.getString("target_user_id")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on each view creation, so a recreated view gets the id again.
        binding.cpSignView.changeTargetId(getTargetUserId())

        // Same rule as the anniversary page: a scroll step beyond the slop in either direction
        // posts false (down) or true (up) to headerVisibleData.
        binding.nsScroll.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY - oldScrollY > ViewConfiguration.get(requireContext()).scaledTouchSlop) {
                //不在可视区域
                appViewModel.headerVisibleData().postValue(false)
            }

            if (scrollY - oldScrollY < - ViewConfiguration.get(requireContext()).scaledTouchSlop) {
                appViewModel.headerVisibleData().postValue(true)
            }
        })
    }
}
