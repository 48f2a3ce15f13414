/*
 * Shows the quiz's intro screen. It observes the shared view model's result to fill in the title,
 * guide, a level label and a reward line, and it shows the two avatars from the account. On submit
 * it posts true to loadingLiveData and records a tracking event, leaving the next step to whatever
 * observes that loading signal.
 */
package com.lannevel.porostwo.business.antifraud.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import antifraud.AntiFraudTracker
import antifraud.AntiFraudViewModel
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentAntiFraudQuestionStartBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.business.antifraud.model.AntiFraudQuestionBean
import com.lannevel.porostwo.business.mine.view.CPZoneDailyTaskView
import com.lannevel.porostwo.utils.loadCroppedWithPlaceholder
import com.lannevel.porostwo.widgets.setClickListener

class AntiFraudQuestionStartFragment : BaseFragment<FragmentAntiFraudQuestionStartBinding>() {

    private val viewModel by lazy { createViewModel() }

    override fun getPageName(): String {
        return ""
    }

    private fun initData() {
        viewModel.resultLiveData.observe(this) { bean -> updateContent(bean) }
        // Avatars load only when both the account info and its only_cp_info are present; otherwise
        // the image views keep what the layout gives them.
        val cpOnlyInfo = AccountUtil.getUserInfo()?.only_cp_info
        if (cpOnlyInfo != null) {
            binding.imgAvatarGirl.loadCroppedWithPlaceholder(cpOnlyInfo.cp_avatar_url)
            binding.imgAvatarBoy.loadCroppedWithPlaceholder(cpOnlyInfo.user_avatar_url)
        }
        binding.btnSubmit.setClickListener { onSubmitClicked(it) }
    }

    private fun setCpValueText(text: String) {
        // Builds one styled line: a dark prefix, the inline icon, then the reward in pink with the
        // text after the plus sign, so a rewardValue of 10 ends in "+10".
        val cpValueText = SpanUtils.with(null)
            .append("完成答题  ").setForegroundColor(Color.parseColor("#181E25"))
            .appendImage(R.drawable.icon_share_cp_text, 2)
            .append("  恩爱值+$text").setForegroundColor(Color.parseColor("#FF50B3"))
            .create()
        binding.textCpValue.text = cpValueText
    }

    private fun updateContent(bean: AntiFraudQuestionBean) {
        binding.textTitle.text = bean.title
        binding.textTip.text = bean.guide
        // The first label is used only when taskType equals UGC_TASK1's type; every other task
        // type gets the second.
        val cpTip = if (viewModel.taskType == CPZoneDailyTaskView.TaskType.UGC_TASK1.type) {
            "新手CP篇"
        } else {
            "中级CP进阶篇"
        }
        binding.textCpTip.text = cpTip
        setCpValueText(bean.rewardValue.toString())
    }

    private fun onSubmitClicked(view: View) {
        // postValue delivers on the main thread later, so observers of this activity-shared
        // LiveData see the change asynchronously.
        viewModel.loadingLiveData.postValue(true)
        AntiFraudTracker.trackScamStartClick(viewModel.taskType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    private fun createViewModel(): AntiFraudViewModel {
        return getActivityViewModel(AntiFraudViewModel::class.java)
    }

}
