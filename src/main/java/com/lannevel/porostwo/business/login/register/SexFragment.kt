/*
 * Gender choice step of the new-user flow. Tapping the female or male button marks that button and
 * its label as selected and clears the other pair. It also records 1 or 2 in gender and marks the
 * next button selected. Next continues only after that. It reports an event and passes the gender
 * to NewComerGuideActivity.setLoginParams with step value 1.
 */
package com.lannevel.porostwo.business.login.register

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.databinding.FragmentSexBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.business.login.NewComerGuideActivity
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.JQTextView
import analytics.EventReporter
import com.lannevel.base.ext.lazyNone
import viewmodel.UserProfileViewModel
import java.util.HashMap

class SexFragment : BaseFragment<FragmentSexBinding>() {

    /**
     * Stays 0 until a button is tapped; next cannot proceed at 0 because next.isSelected is set
     * only by the two click handlers.
     */
    private var gender = 0 // 1 - 男 2 - 女

    private val viewModel by lazyNone { createViewModel() }

    override fun getPageName() = "p_sex"

    /**
     * next.isSelected serves as the "gender chosen" flag, so a tap before any choice only shows
     * the toast.
     */
    private fun checkAndNext() {
        if (binding.next.isSelected) {
            goToNextStep()
        } else {
            ToastUtils.showShort("请选择您的性别")
        }
    }

    /**
     * Reports the exposure event with an empty map on every resume, including returns from other
     * screens.
     */
    override fun onResume() {
        super.onResume()
        EventReporter.reportEvent("b_gender_select_exposure", HashMap())
    }

    private fun createViewModel(): UserProfileViewModel {
        return getActivityViewModel(UserProfileViewModel::class.java)
    }

    /**
     * The event carries gender as a string (e.g. "2"), while the map sent to the activity carries
     * it as an Int.
     */
    private fun goToNextStep() {
        EventReporter.reportEvent("b_user_first_step", hashMapOf("gender" to gender.toString()))
        (activity as NewComerGuideActivity).setLoginParams(mapOf("gender" to gender), 1)
    }

    private fun onNextClick(it: JQTextView) {
        checkAndNext()
    }

    /**
     * Together with onMaleClick, keeps exactly one button/label pair selected.
     */
    private fun onFemaleClick(it: ImageButton) {
        binding.btFemale.isSelected = true
        binding.btMale.isSelected = false
        binding.tvFemale.isSelected = true
        binding.tvMale.isSelected = false
        binding.next.isSelected = true
        gender = 2

    }

    private fun onMaleClick(it: ImageButton) {
        binding.btFemale.isSelected = false
        binding.btMale.isSelected = true
        binding.tvFemale.isSelected = false
        binding.tvMale.isSelected = true
        binding.next.isSelected = true
        gender = 1

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.next.setDebouncedClick { v -> onNextClick(v) }
        binding.btFemale.setDebouncedClick { v -> onFemaleClick(v) }
        binding.btMale.setDebouncedClick { v -> onMaleClick(v) }
    }

    companion object Factory {
        /**
         * Arguments are an empty Bundle; the fragment reads none.
         */
        fun newInstance(): SexFragment {
            val args = Bundle()
            val fragment = SexFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
