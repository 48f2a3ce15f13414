/*
 * Runs the screen where a user withdraws revenue balance, sending a typed amount to an
 * activity-scoped GiftRefundViewModel and reacting to what that model publishes. On view creation
 * it wires the clicks, attaches observers and then asks for the withdrawal detail, whose result
 * sets the hint, WeChat row, button state and notice text. A withdrawal attempt is checked locally
 * against the balance held by the host RevenueManagementActivity before withdrawByStrategy is
 * called. The returned code then picks a follow-up: an auth dialog, a WeChat bind prompt, an
 * identity dialog, a stored notice or a toast.
 */
package com.lannevel.porostwo.business.account.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import analytics.EventReporter
import app.gift.refund.GiftRefundViewModel
import app.media.utils.AppUtils
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.getApplicationViewModel
import com.lannevel.base.ext.lazyNone
import app.wechat.WXApiHolder
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentWithdrawMoneyBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.WithdrawCoinDetail
import com.lannevel.porostwo.bean.WithdrawWhite
import com.lannevel.porostwo.business.account.RevenueManagementActivity
import com.lannevel.porostwo.business.account.dialog.SubmitAuthInfoDialog
import com.lannevel.porostwo.business.account.dialog.WithdrawNoticeDialog
import com.lannevel.porostwo.business.family.viewmodel.FamilyUserInfoViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.dialog.IdentityIntroductionDialog
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.porostwo.widgets.setClickListener
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.util.HashMap

/**
 * 提现页
 */
class WithdrawMoneyFragment : BaseFragment<FragmentWithdrawMoneyBinding>() {

    /**
     * Taken from the host activity's view model scope, so the activity and this fragment read and
     * post the same LiveData.
     */
    private val withdrawViewModel by lazyNone { getActivityViewModel2(GiftRefundViewModel::class.java) }

    /**
     * Built on first access with requireContext(), which only happens in the 2005 branch, while
     * the fragment is attached.
     */
    private val submitAuthDialog by lazyNone { SubmitAuthInfoDialog(requireContext()) }

    /**
     * Set only by updateWithdrawDetail and read by showWithdrawNotice; stays null until a detail
     * carrying withdraw_white arrives.
     */
    private var withdrawWhite: WithdrawWhite? = null

    private val familyUserInfoViewModel by lazyNone { getActivityViewModel2(FamilyUserInfoViewModel::class.java) }

    companion object {
        fun newInstance(): WithdrawMoneyFragment {
            return WithdrawMoneyFragment()
        }
    }

    override fun getPageName(): String {
        return ""
    }

    /**
     * Observers are attached before initData so the detail loaded there is handled by
     * updateWithdrawDetail.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        observeViewModels()
        initData()
        RevenueManagementActivity.MineReporter.reportExposure("balance")
    }

    private fun initData() {
        withdrawViewModel.loadWithdrawCoinDetail()
    }

    private fun showIdentityIntroduction() {
        context?.let {
            IdentityIntroductionDialog(it, "4", {
                // The first callback posts 0 to giftCenterCountData; the second refreshes the user
                // info through AccountUtil.
                withdrawViewModel.giftCenterCountData().postValue(0)
            }, {
                AccountUtil.refreshUserInfo()

            }).showPopupWindow()
        }
    }

    private fun observeViewModels() {
        // Each code posted to the application-level loginWebChatCode is passed straight to
        // sendExchangeCode.
        getApplicationViewModel().loginWebChatCode.observe(viewLifecycleOwner, AppUtils.FunctionObserver {
            withdrawViewModel.sendExchangeCode(it)
        })
        withdrawViewModel.withdrawTipsData().observe(viewLifecycleOwner, AppUtils.FunctionObserver {
            // The coin refresh is requested before the tip dialog opens, and the dialog shows the
            // tip as its title with no cancel button.
            withdrawViewModel.refreshUserCoin()
            CommonDialog.Builder(context).apply {
                setTitle(it)
                setCancelVisible(false)
            }.create().showPopupWindow()
        })
        withdrawViewModel.withdrawReturnData().observe(viewLifecycleOwner, AppUtils.FunctionObserver {
            when (it.code) {
                2005 -> {
                    submitAuthDialog.showPopupWindow()
                }

                2019 -> {
                    // A missing wx_appid becomes "", so showBindDialog stops at its empty-id toast
                    // instead of showing the prompt.
                    showBindDialog(it.msg ?: "提现需要绑定微信", it.wx_appid ?: "")
                }

                13008 -> {
                    showIdentityIntroduction()
                }
                35000 ->{
                    showWithdrawNotice()
                }

                else -> ToastUtils.showShort(it.msg)
            }

        })
        withdrawViewModel.withdrawCoinDetailData().observe(viewLifecycleOwner, AppUtils.FunctionObserver {
            updateWithdrawDetail(it)
        })

        familyUserInfoViewModel.getLeaderCeck().observe(viewLifecycleOwner) {
            // A null isPass counts as not passed, so the toast branch runs and the click is
            // tracked with the toast text or "".
            if (it.isPass == true) {
                trackLeaderClick("mic_dur_enough")
                AppRouter.routeToApplyLeader("withdraw_pop")
            } else {
                ToastUtils.showShort(it.toast)
                trackLeaderClick(it.toast ?: "")
            }
        }
    }

    private fun bindClickListeners() {
        binding.tvWithdrawNow.setClickListener { submitWithdraw() }
        binding.tvLeaderTipRight.setDebouncedClick {
            AppRouter.routeToIntroductionLeader()
        }
    }

    private fun submitWithdraw() {
        RevenueManagementActivity.MineReporter.reportBalanceWithdrawClick()

        val amountText = binding.etWithdrawMoney.text.toString()
        if (amountText.isEmpty()) {
            ToastUtils.showShort("请输入提现金额")
            return
        }
        // More than six characters is rejected before toInt, so the largest amount parsed is
        // 999999.
        if (amountText.length > 6) {
            ToastUtils.showShort("提现金额不合法")
            return
        }

        val amount = amountText.toInt()
        // Input "0" parses to 0 and stops here with the invalid-amount toast.
        if (amount < 1) {
            ToastUtils.showShort("无效数额")
            return
        }
        val revenueBalance = getRevenueBalance()
        // The Int amount is compared as a Float, for example 1500 against a balance of 1200.0
        // fails with the insufficient-balance toast.
        if (amount > revenueBalance) {
            ToastUtils.showShort("余额不足，请重新输入提现数额")
            return
        }
        withdrawViewModel.withdrawByStrategy("strategy2", 1, amount)
    }

    private fun getRevenueBalance(): Float {
        // Outside a RevenueManagementActivity the balance is 0f, so every amount of 1 or more
        // fails the balance check.
        return (activity as? RevenueManagementActivity)?.balance ?: 0f
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun updateWithdrawDetail(detail: WithdrawCoinDetail) {
        if (!detail.withdraw_coin_list.isNullOrEmpty()) {
            // The hint comes only from the first list entry; an empty or null list keeps the
            // current hint.
            binding.etWithdrawMoney.hint = detail.withdraw_coin_list!![0]?.desc
        }

        // The WeChat row shows only when channel 1 is listed; a null channel list hides it.
        binding.rlWechat.isVisible = detail.withdraw_channels?.contains(1) == true
        detail.withdraw_white?.let { white ->
            withdrawWhite = white
            // Without a context the rest of the detail is not applied
            val ctx = context ?: return
            WithdrawNoticeDialog(ctx).setWithdrawInfo(white).showPopupWindow()
        }
        // withdraw_bt_gray alone sets the button background, the visibility of both leader tips
        // and whether the button takes clicks.
        if (detail.withdraw_bt_gray) {
            binding.tvWithdrawNow.background = context?.getDrawable(R.drawable.shape_gradient_btn_enabled)
        } else {
            binding.tvWithdrawNow.background = context?.getDrawable(R.drawable.shape_btn_withdraw)
        }
        binding.tvLeaderTipLeft.isVisible = detail.withdraw_bt_gray
        binding.tvLeaderTipRight.isVisible = detail.withdraw_bt_gray
        binding.tvWithdrawNow.isClickable = !detail.withdraw_bt_gray
        // An empty or null withdraw_msg keeps the existing description text.
        if (!TextUtils.isEmpty(detail.withdraw_msg)) {
            binding.withDrawDescTv.text = detail.withdraw_msg
        }
    }

    private fun showBindDialog(content: String?, appId: String?) {
        // Without an app id no dialog is shown, so the WeChat registration below always receives a
        // non-empty id.
        if (appId.isNullOrEmpty()) {
            ToastUtils.showShort("缺少微信ID，请联系管理员")
            return
        }
        val builder = CommonDialog.Builder(context).apply {
            setTitle("提示")
            setConfirmText("立即绑定")
            setDesc(content)
            setCancelVisible(false)
            setConfirmCallback {
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                val now = System.currentTimeMillis()
                // The state is "state" followed by the current milliseconds, for example
                // "state1700000000000".
                req.state = "state$now"
                context?.let {
                    // The app id is registered before the install check, and the request is sent
                    // only when WeChat is installed.
                    WXApiHolder.getOrCreate(it).iwxApi.registerApp(appId)
                    if (WXApiHolder.getOrCreate(it).iwxApi.isWXAppInstalled) {
                        WXApiHolder.getOrCreate(it).iwxApi.sendReq(req)
                    } else {
                        ToastUtils.showShort("请先安装微信")
                    }
                }
            }
        }
        builder.create().showPopupWindow()
        // This toast appears as soon as the dialog opens, whatever the user then picks.
        ToastUtils.showShort("提现需绑定微信")
    }

    private fun showWithdrawNotice() {
        // Does nothing when no detail with withdraw_white has arrived yet, even if code 35000 was
        // returned.
        val info = withdrawWhite ?: return
        context?.let {
            WithdrawNoticeDialog(it).setWithdrawInfo(info).showPopupWindow()
        }
    }

    // 点击事件埋点
    private fun trackLeaderClick(result: String) {
        // Both parameters go with the user-bound all_leader_apply_click event, and the position is
        // always withdraw_pop.
        val param = HashMap<String, String>()
        param["click_result"] = result
        param["click_postition"] = "withdraw_pop"
        EventReporter.reportEventWithUser("all_leader_apply_click", param)
    }


}
