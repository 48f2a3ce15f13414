/*
 * Provides two actions. The apply button asks the view model to run a leader check, and the
 * observed result shows a toast only when the check fails. The exchange button opens a coin
 * exchange dialog.
 */
package com.lannevel.porostwo.business.account

import android.os.Bundle
import com.lannevel.base.ext.lazyNone
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityIntroductionLeaderBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.LeaderCheckBean
import com.lannevel.porostwo.business.account.dialog.CoinExchangeDialog
import com.lannevel.porostwo.business.family.viewmodel.FamilyUserInfoViewModel
import com.lannevel.porostwo.utils.setDebouncedClick

/**
 * 酋长申请入口页（IntroductionLeaderActivity）
 */
@Router(path = "/poros/introduction_leader")
class IntroductionLeaderActivity : BaseActivity<ActivityIntroductionLeaderBinding>() {

    /**
     * The dialog is created on the first tap and the same instance is reused on later taps.
     */
    private val exchangeDialog by lazyNone { CoinExchangeDialog(this) }
    private val viewModel by lazyNone { getActivityViewModel(FamilyUserInfoViewModel::class.java) }

    private fun observeLeaderCheck() {
        viewModel.getLeaderCeck().observe(this) { result ->
            handleCheckResult(result)
        }

    }

    private fun handleCheckResult(result: LeaderCheckBean) {
        // The comparison with false is explicit, so a null isPass, like true, shows nothing.
        if (result.isPass == false) {
            ToastUtils.showShort(result.toast)
        }
    }

    override fun getPageId(): String = "IntroductionLeaderActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // No check is requested here; the observer only receives results of checks triggered by
        // the apply button.
        observeLeaderCheck()
    }

    private fun initView() {
        //申请
        mBinding.tvApplyLeader.setDebouncedClick() {
            // Each debounced tap starts a new check, and its result arrives through
            // observeLeaderCheck.
            viewModel.loadLeaderCheck()
        }
        //金币兑换
        mBinding.tvExchangeCoin.setDebouncedClick() {
            exchangeDialog.showPopupWindow()
        }

    }
}
