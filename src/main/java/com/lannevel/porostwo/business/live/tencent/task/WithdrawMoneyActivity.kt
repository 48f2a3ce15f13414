/*
 * Runs the withdrawal screen. It loads withdrawal details and the balance through
 * WithdrawViewModel, then shows the balance and the channels on offer. A tap on withdraw passes
 * through input checks, an optional WeChat confirm prompt, account prerequisites, a daily-limit
 * prompt and platform selection before the request is submitted. Platform signing is a side flow
 * keyed on pendingPlatform: results from the view model, from shared stateHolder events, from
 * onResume re-queries or from the 15-second timeout are matched against it before the waiting
 * dialog is closed or a sign page is opened. Error codes from withdraw and sign requests all go
 * through handleError.
 */
package com.lannevel.porostwo.business.live.tencent.task

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import app.media.utils.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityWithdrawMoneyBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.AccountBalanceInfo
import com.lannevel.porostwo.bean.PlatformSignResult
import com.lannevel.porostwo.bean.WithDrawReturnInfo
import com.lannevel.porostwo.bean.WithdrawCoinDetail
import com.lannevel.porostwo.bean.WithdrawPlatform
import com.lannevel.porostwo.bean.WithdrawWhite
import com.lannevel.porostwo.business.account.dialog.BindAlipayDialog
import com.lannevel.porostwo.business.account.dialog.SubmitAuthInfoDialog
import com.lannevel.porostwo.business.account.dialog.WithdrawNoticeDialog
import com.lannevel.porostwo.business.face.FaceVerifyManager
import com.lannevel.porostwo.business.live.tencent.task.dialog.PlatformSelectDialog
import com.lannevel.porostwo.business.live.tencent.task.dialog.WaitingSignDialog
import com.lannevel.porostwo.business.live.tencent.task.viewmodel.WithdrawViewModel
import com.lannevel.porostwo.business.login.LoginHelper
import com.lannevel.porostwo.business.login.dialog.BindPhoneTipDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.PermissionHelper
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.porostwo.widgets.CommonTextDialog
import com.lannevel.porostwo.widgets.setClickListener as click
import com.lannevel.porostwo.widgets.exchangeMoney
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import logging.ZmLog as AppLogger
import com.lannevel.porostwo.utils.EventTracker

/**
 * @ClassName: WithdrawMoneyActivity
 * @description: 提现
 */
@Router(path = "/poros/withdraw")
class WithdrawMoneyActivity : BaseActivity<ActivityWithdrawMoneyBinding>() {

    /**
     * Today's withdrawable amount after exchangeMoney. The withdraw button rejects any entered
     * amount above it, so while it is still 0 (before the balance arrives) every amount is refused
     * as insufficient.
     */
    private var maxWithdrawAmount = 0f

    /**
     * Set only by the first coin-detail response. showWithdrawNotice reuses it and shows nothing
     * while it is null.
     */
    private var withdrawWhite: WithdrawWhite? = null

    /**
     * Latest balance response, read by checkDailyLimit and by the info dialog behind
     * ivWithdrawInfoDesc.
     */
    private var accountBalanceInfo: AccountBalanceInfo? = null
    /**
     * Binding flags copied from coin detail; checkWithdrawPrerequisites gates withdrawals on them.
     */
    private var isBindAlipay: Boolean =false
    private var isBindWechat: Boolean = false
    private var isBindPhone: Boolean = false
    private var wxAppId: String? = null
    /**
     * Together with wechatConfirmContent, this limits how many times the WeChat confirm prompt may
     * appear, counted across visits through MmkvUtil.
     */
    private var wechatConfirmMaxCount: Int = 0
    private var wechatConfirmContent: String? = null
    /**
     * Makes the first-load work in handleCoinDetail run once, even though coin detail is reloaded
     * after each successful withdrawal.
     */
    private var signingChecked = false
    /**
     * Platform whose signing is in progress. Sign events for any other platform are dropped, and
     * onResume re-queries this one's status. It is cleared on success, on failure, on a plain
     * rejection, or when the waiting dialog is cancelled.
     */
    private var pendingPlatform: String? = null
    /**
     * Last platform picked in the select dialog. It is preselected on the next open and used as
     * the fallback platform in handleError's re-query branch.
     */
    private var selectedPlatform: String? = null
    private var waitingSignDialog: WaitingSignDialog? = null
    /**
     * 1 selects the WeChat row and binding check, 2 the Alipay ones; it defaults to 1.
     */
    private var channelType: Int = 1

    private val withdrawViewModel by lazy { getActivityViewModel(WithdrawViewModel::class.java) }
    private val stateHolder by lazy { AppUtils.getAppViewModel() }
    private val submitAuthDialog by lazy { SubmitAuthInfoDialog(this) }
    private val wxApi by lazy { WXAPIFactory.createWXAPI(this, null, true) }

    private var platforms: List<WithdrawPlatform> = emptyList()
    private var withdrawChannels: List<Int> = emptyList()

    /**
     * Bound to the main looper, so timeoutRunnable touches the UI on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    // 等待签约超时后重新查询签约状态
    private val timeoutRunnable = Runnable {
        // Posted 15 000 ms after showWaitingSignDialog. If pendingPlatform was cleared meanwhile,
        // it sends no request.
        pendingPlatform?.let { withdrawViewModel.requestPlatformSign(it) }
    }

    override fun getPageId(): String = "withdraw_money"

    /**
     * The balance is drawn at 40sp with the unit at 16sp. A null canWithdrawToday becomes 0, which
     * makes every entered amount fail the insufficient-balance check.
     */
    @SuppressLint("SetTextI18n")
    fun updateBalanceDisplay(info: AccountBalanceInfo) {
        val displayBalance = info.balance.exchangeMoney()
        SpanUtils.with(mBinding.tvCurrentCoin)
            .append(displayBalance.toString())
            .setFontSize(40, true)
            .append(getString(R.string.unit_soldier))
            .setFontSize(16, true)
            .create()
        val canWithdrawToday = info.canWithdrawToday?.toLong()?.exchangeMoney() ?: 0f
        maxWithdrawAmount = canWithdrawToday
        mBinding.tvCanWithdrawNum.text = getString(R.string.text_can_withdraw_today, canWithdrawToday.toString())

    }

    /**
     * Observers are registered before loadWithdrawCoinDetail, so its response reaches
     * handleCoinDetail. The balance is not loaded here because onResume, which follows onCreate,
     * loads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeViewModel()
        bindClickListeners()
        withdrawViewModel.loadWithdrawCoinDetail()
    }

    private fun initView() {
        mBinding.balanceContainer.visibility = View.VISIBLE
        mBinding.etWithdrawMoney.visibility = View.VISIBLE
        mBinding.solidNumTv.visibility = View.GONE
    }

    private fun observeViewModel() {
        // An auth code posted to the shared app view model is sent to verifyCode; the success
        // result then marks WeChat as bound.
        stateHolder.authCodeLiveData.observe(this) { code ->
            withdrawViewModel.verifyCode(code)
        }
        withdrawViewModel.getSuccessLiveData().observe(this) { bound ->
            markWechatBound(bound)
        }
        // These three shared events carry a platform name, and each handler ignores them unless it
        // equals pendingPlatform.
        stateHolder.getWithdrawSignUrlReady().observe(this) { attachment ->
            onSignUrlReady(attachment.platform, attachment.signUrl)
        }
        stateHolder.getWithdrawSignFailed().observe(this) { attachment ->
            onSignFailed(attachment.platform, attachment.message)
        }
        stateHolder.getWithdrawSignSuccess().observe(this) { attachment ->
            onSignSuccess(attachment.platform)
        }
        // A tips message from the view model is treated as a successful withdrawal.
        withdrawViewModel.getTipsLiveData().observe(this) { msg ->
            handleWithdrawSuccess(msg)
        }
        withdrawViewModel.getWithdrawReturnLiveData().observe(this) { info ->
            handleWithdrawReturn(info)
        }

        // 余额信息 → 更新布局
        withdrawViewModel.getAccountBalanceLiveData().observe(this) { info ->
            handleBalance(info)
        }

        // 提现信息 → 渠道集合、绑定状态等
        withdrawViewModel.getWithdrawCoinDetailLiveData().observe(this) { detail ->
            handleCoinDetail(detail)
        }
        // Errors posted to the base LiveData go straight to the face-auth dialog with their code
        // and message.
        withdrawViewModel.getBaseLiveData().observe(this) {
            FaceVerifyManager.showLackFaceAuthDialog(this, it.code, it.msg ?: "")
        }
        withdrawViewModel.getWithdrawApiLiveData().observe(this) { result ->
            handlePlatformSignResult(result)
        }
        withdrawViewModel.getWithdrawApiFailLiveData().observe(this) { result ->
            handleSignError(result)
        }
        withdrawViewModel.getPlatformSignLiveData().observe(this) { result ->
            handleSignStatus(result)
        }
        // 仅注册观察，结果不做处理
        withdrawViewModel.getPlatformSignFailLiveData().observe(this) { }
    }

    /**
     * Changes the matching platform object in place, so the select dialog sees the new status the
     * next time it opens. If no platform matches, nothing changes.
     */
    private fun setPlatformSignStatus(platform: String, status: Int) {
        platforms.find { it.platform == platform }?.sign_status = status
    }

    /**
     * pendingPlatform is set before the request so that later callbacks and timeouts match it. The
     * result arrives in handlePlatformSignResult or handleSignError.
     */
    private fun requestPlatformSign(platform: String) {
        pendingPlatform = platform
        showLoading(false)
        withdrawViewModel.requestWithdraw(platform, channelType,)
    }

    /**
     * Also removes a queued timeout, so a dismissed wait never re-queries. It works when no dialog
     * is showing.
     */
    private fun dismissWaitingSign() {
        handler.removeCallbacks(timeoutRunnable)
        waitingSignDialog?.dismiss()
        waitingSignDialog = null
    }

    /**
     * Overwrites all cached flags and lists on every response and then re-picks the channel. The
     * hint comes from the first coin item, and the note replaces the text only when it is
     * non-empty.
     */
    private fun handleCoinDetail(detail: WithdrawCoinDetail) {
        this.platforms = detail.withdraw_platforms ?: emptyList()
        this.isBindWechat = detail.is_bind_wechat
        this.isBindAlipay = detail.is_bind_alipay
        this.isBindPhone = detail.is_bind_phone
        this.wxAppId = detail.wx_appid
        // map { it } stores a separate list rather than the response's own.
        this.withdrawChannels = detail.withdraw_channels?.map { it } ?: emptyList()
        this.wechatConfirmContent = detail.wechat_withdraw_confirm_content
        this.wechatConfirmMaxCount = detail.wechat_withdraw_confirm_max_count
        updateChannelViews()
        detail.withdraw_coin_list?.let {
            if (it.isNotEmpty()) {
                mBinding.etWithdrawMoney.hint = it[0]?.desc
            }
        }
        detail.note?.takeIf { it.isNotEmpty() }?.let {
            mBinding.withDrawDescTv.text = detail.note
        }

        // On the first response only: status queries are sent for platforms still marked as
        // signing, and then either the withdraw notice or the real-name dialog is shown.
        if (!signingChecked) {
            signingChecked = true
            platforms.filter { it.isSigning }.forEach { p ->
                p.platform?.let { withdrawViewModel.requestPlatformSign(it) }
            }
            if (detail.withdraw_white != null) {
                withdrawWhite = detail.withdraw_white
                WithdrawNoticeDialog(this).setWithdrawInfo(withdrawWhite).showPopupWindow()
            } else {
                // A null realNameAuth also counts as unverified. If no user info is stored, no
                // dialog appears.
                AccountUtil.getUserInfo()?.let {
                    if (it.realNameAuth != true)
                        submitAuthDialog.showPopupWindow()
                }
            }
        }
    }

    /**
     * Checks run in order: real name, phone, then the binding for the chosen channel. The first
     * failure shows its dialog and returns false. Missing user info passes the real-name check,
     * and a channel other than 1 or 2 skips the binding check.
     */
    private fun checkWithdrawPrerequisites(channel: Int): Boolean {
        val userInfo = AccountUtil.getUserInfo()
        if (userInfo != null && userInfo.realNameAuth != true) {
            submitAuthDialog.showPopupWindow()
            return false
        }
        if (!isBindPhone) {
            showBindPhoneTip()
            return false
        }
        when (channel) {
            1 -> {
                if (!isBindWechat) {
                    showBindWechatDialog("提现需要绑定微信", wxAppId)
                    return false
                }
            }
            2 -> {
                if (!isBindAlipay) {
                    showBindAlipayDialog()
                    return false
                }
            }
        }
        return true
    }

    /**
     * Maps a server code to a toast, a dialog or a re-query. Unknown codes toast msg just as 2000
     * does. Passing "" as wxAppId leads showBindWechatDialog to toast that the ID is missing.
     */
    private fun handleError(code: Int, msg: String?, wxAppId: String?) {
        when (code) {
            2000 -> ToastUtils.showShort(msg)
            2005 -> submitAuthDialog.showPopupWindow()
            2019 -> showBindWechatDialog(msg ?: "提现需要绑定微信", wxAppId ?: "")
            2039 -> showBindAlipayDialog()
            2089 -> {
                FaceVerifyManager.showLackFaceAuthDialog(this, code, msg ?: "")
            }
            13005 -> {
                showMessageDialog(
                    msg ?: "检测到您身份为家族管理者，鉴于资金合规要求，家族管理人员需签署合作协议后再发起提现申请。系统检测您还未成功签署合作协议，请联系客服进行合作协议的签署"
                )
            }
            // Re-queries the pending platform. If none is pending, selectedPlatform is adopted as
            // pending and queried. Example: handleSignError clears pendingPlatform first, so this
            // branch then falls back to selectedPlatform.
            13008 -> {
                pendingPlatform?.let { withdrawViewModel.requestPlatformSign(it) }
                    ?: selectedPlatform?.let {
                        pendingPlatform = it
                        withdrawViewModel.requestPlatformSign(it)
                    }
                if (!msg.isNullOrEmpty()) {
                    ToastUtils.showShort(msg)
                }
            }
            13010 -> showBindPhoneTip()
            35000 -> showWithdrawNotice()
            else -> {
                ToastUtils.showShort(msg)
            }
        }
    }

    /**
     * The balance is cached before display so that later limit checks use the same values.
     */
    private fun handleBalance(info: AccountBalanceInfo) {
        accountBalanceInfo = info
        updateBalanceDisplay(info)
    }

    private fun handleWithdrawReturn(info: WithDrawReturnInfo) {
        hideLoading()
        handleError(info.code, info.msg, info.wx_appid)
    }

    /**
     * Posts "success" to the shared withdrawResult and reloads coin detail; signingChecked stops
     * the first-load dialogs from reappearing. Then it shows the message in a dialog with no
     * cancel button.
     */
    private fun handleWithdrawSuccess(msg: String) {
        hideLoading()
        stateHolder.withdrawResult().postValue("success")
        withdrawViewModel.loadWithdrawCoinDetail()
        CommonDialog.Builder(this)
            .setTitle(msg)
            .setCancelVisible(false)
            .build()
            .showPopupWindow()
    }

    /**
     * Outcomes in priority order: already signed, then a sign URL to open, then async_notify (wait
     * for an event, with a timeout). Otherwise pending is cleared and the server message, or a
     * default text, is toasted.
     */
    private fun handlePlatformSignResult(result: PlatformSignResult) {
        hideLoading()
        val platform = result.platform ?: return
        if (result.isSigned) {
            pendingPlatform = null
            setPlatformSignStatus(platform, result.sign_status)
            ToastUtils.showShort("已完成签约，请再次点击立即提现")
            return
        }
        val signUrl = result.sign_url
        if (!signUrl.isNullOrEmpty()) {
            openSignUrl(platform, result.sign_url)
            return
        }
        if (result.async_notify) {
            showWaitingSignDialog(platform)
            return
        }
        pendingPlatform = null
        ToastUtils.showShort(result.msg?.takeIf { it.isNotEmpty() } ?: "签约发起失败，请稍后重试")
    }

    /**
     * All signing state is cleared before the code is routed, so handleError's re-query branch
     * falls back to selectedPlatform.
     */
    private fun handleSignError(result: PlatformSignResult) {
        hideLoading()
        dismissWaitingSign()
        pendingPlatform = null
        handleError(result.code, result.msg, null)
    }

    /**
     * Handles status queries sent from the first load, onResume, the timeout and handleError.
     * Signed finishes the flow. A status that is neither signed nor signing clears it. While still
     * signing without a visible dialog, pending is kept, so the next onResume queries again.
     */
    private fun handleSignStatus(result: PlatformSignResult) {
        val platform = result.platform ?: return
        setPlatformSignStatus(platform, result.sign_status)
        if (result.isSigned) {
            pendingPlatform = null
            dismissWaitingSign()
            ToastUtils.showShort("已完成签约，请再次点击立即提现")
        } else if (result.isSigning) {
            // 仍在签约中：等待弹窗显示时才跳转签约页
            if (!result.sign_url.isNullOrEmpty() && waitingSignDialog?.isShowing == true) {
                openSignUrl(platform, result.sign_url)
            }
        } else {
            pendingPlatform = null
            dismissWaitingSign()
        }
    }

    /**
     * Logs the event, then opens the page only for the platform being signed.
     */
    private fun onSignUrlReady(platform: String?, signUrl: String?) {
        AppLogger.log(
            "WithdrawV3: onSignUrlReady platform=$platform pending=$pendingPlatform hasUrl=${!signUrl.isNullOrEmpty()}",
            true,
        )
        if (platform.isNullOrEmpty() || signUrl.isNullOrEmpty()) return
        if (platform != pendingPlatform) return
        openSignUrl(platform, signUrl)
    }

    /**
     * The local status is set to 2 without a server query, then the user is told to tap withdraw
     * again.
     */
    private fun onSignSuccess(platform: String?) {
        AppLogger.log(
            "WithdrawV3: onSignSuccess platform=$platform pending=$pendingPlatform",
            true,
        )
        if (platform.isNullOrEmpty()) return
        if (platform != pendingPlatform) return
        pendingPlatform = null
        dismissWaitingSign()
        setPlatformSignStatus(platform, 2)
        ToastUtils.showShort("已完成签约，请再次点击立即提现")
    }

    /**
     * A failure for another platform is logged and otherwise ignored. A matching failure ends the
     * flow and shows the message, or a default text.
     */
    private fun onSignFailed(platform: String?, message: String?) {
        AppLogger.log(
            "WithdrawV3: onSignFailed platform=$platform pending=$pendingPlatform message=$message",
            true,
        )
        if (platform.isNullOrEmpty()) return
        if (platform != pendingPlatform) return
        pendingPlatform = null
        dismissWaitingSign()
        CommonTextDialog(this).apply {
            title = "签约失败"
            desc = message?.takeIf { it.isNotEmpty() } ?: "签约失败，请稍后重试"
            confirmText = getString(R.string.confirm_know)
            hideCancel()
        }.showPopupWindow()
    }

    /**
     * Keeps the platform pending, so the onResume after returning from the sign page re-queries
     * its status. needFaceVerify is true only for "ganen".
     */
    private fun openSignUrl(platform: String?, signUrl: String?) {
        if (signUrl.isNullOrEmpty()) return
        pendingPlatform = platform
        dismissWaitingSign()
        AppRouter.navigate(this, signUrl, bundleOf("needFaceVerify" to (platform == "ganen")))
    }

    /**
     * Dismisses any earlier dialog first, so at most one dialog and one timeout exist. Cancelling
     * clears pending and the timeout. Otherwise timeoutRunnable re-queries after 15 s.
     */
    private fun showWaitingSignDialog(platform: String) {
        pendingPlatform = platform
        dismissWaitingSign()
        val dialog = WaitingSignDialog(this) {
            pendingPlatform = null
            handler.removeCallbacks(timeoutRunnable)
        }
        dialog.showPopupWindow()
        waitingSignDialog = dialog
        handler.postDelayed(timeoutRunnable, 15_000L)
    }

    /**
     * The current channel is kept if it is offered. Example: channelType 1 with channels [2]
     * switches to 2. With channels [] it stays on 1, even though both rows are hidden.
     */
    private fun updateChannelViews() {
        val hasWechat = withdrawChannels.contains(1)
        val hasAlipay = withdrawChannels.contains(2)
        mBinding.rlWechat.visibility = if (hasWechat) View.VISIBLE else View.GONE
        mBinding.rlAlipay.visibility = if (hasAlipay) View.VISIBLE else View.GONE
        val validChannel = when {
            channelType == 1 && hasWechat -> 1
            channelType == 2 && hasAlipay -> 2
            !hasWechat && hasAlipay -> 2
            else -> 1
        }
        setChannel(validChannel)
    }

    /**
     * Records the channel and highlights only its row; no visibility changes are made here.
     */
    private fun setChannel(channel: Int) {
        channelType = channel
        mBinding.rlWechat.setBackgroundResource(
            if (channel == 1) R.drawable.bg_pay_channel_selected else R.drawable.bg_pay_channel_normal
        )
        mBinding.rlAlipay.setBackgroundResource(
            if (channel == 2) R.drawable.bg_pay_channel_selected else R.drawable.bg_pay_channel_normal
        )
    }

    /**
     * The validation chain stops at the first failure. The length limit rejects, for example,
     * "1000000" before toInt runs. Example: "1500" against maxWithdrawAmount 1200.0 toasts
     * insufficient balance.
     */
    private fun bindClickListeners() {
        mBinding.tvWithdrawNow.click {
            KeyboardUtils.hideSoftInput(mBinding.etWithdrawMoney)
            if (TextUtils.isEmpty(mBinding.etWithdrawMoney.text.toString())) {
                ToastUtils.showShort("请输入提现金额")
                return@click
            }
            if (mBinding.etWithdrawMoney.text.toString().length > 6) {
                ToastUtils.showShort("提现金额不合法")
                return@click
            }
            val amount = mBinding.etWithdrawMoney.text.toString().toInt()
            if (amount > maxWithdrawAmount) {
                ToastUtils.showShort("当前账户金额不足")
                return@click
            }
            if (amount < 1) {
                ToastUtils.showShort(R.string.withdraw_money_alert)
                return@click
            }
            // The prompt applies only to the WeChat channel. Its confirm button resumes at
            // withdrawAfterConfirm, skipping the input checks already passed.
            if (channelType == 1 && needsWechatConfirm()) {
                showWechatWithdrawConfirm(amount)
                return@click
            }
            withdrawAfterConfirm(amount)
        }
        mBinding.rlWechat.click { setChannel(1) }
        mBinding.rlAlipay.click { setChannel(2) }
        mBinding.ivWithdrawInfoDesc.click {
            val dialog = CommonTextDialog(this).apply {
                title = getString(R.string.withdraw_today_remain_amt)
                desc = accountBalanceInfo?.canWithdrawTodayText
                confirmText = getString(R.string.confirm_know)
                hideCancel()
            }
            dialog.showPopupWindow()
        }
    }

    /**
     * When the daily-limit dialog appears, its confirm button opens platform selection; otherwise
     * selection opens at once.
     */
    private fun withdrawAfterConfirm(amount: Int) {
        if (!checkWithdrawPrerequisites(channelType)) return
        if (checkDailyLimit(amount) { showPlatformSelectDialog(amount) }) return
        showPlatformSelectDialog(amount)
    }

    /**
     * Example: with max 3, shown counts of 0, 1 and 2 prompt; from 3 on it is skipped. Empty
     * content or a max of 0 or less never prompts.
     */
    private fun needsWechatConfirm(): Boolean {
        if (wechatConfirmContent.isNullOrEmpty()) return false
        if (wechatConfirmMaxCount <= 0) return false
        val shownCount = MmkvUtil.decodeInt("wechat_withdraw_confirm_shown_count", 0)
        return shownCount < wechatConfirmMaxCount
    }

    private fun showWechatWithdrawConfirm(amount: Int) {
        // Counted when the dialog is shown, not when it is confirmed. It is stored via MmkvUtil, so
        // the count carries over to later visits.
        MmkvUtil.encode("wechat_withdraw_confirm_shown_count", MmkvUtil.decodeInt("wechat_withdraw_confirm_shown_count", 0) + 1)
        // Cancel just closes the dialog; only confirm continues the withdrawal.
        CommonDialog.Builder(this)
            .setTitle("提示")
            .setDesc(wechatConfirmContent)
            .setConfirmText("继续提现")
            .setCancelText("取消")
            .setCancelVisible(true)
            .setConfirmCallback { withdrawAfterConfirm(amount) }
            .build().showPopupWindow()
    }

    /**
     * Returns true when the prompt was shown, so the caller stops, and action then runs on
     * confirm. If either value is missing, nothing is checked. Example: 80 withdrawn, boundary
     * 100, amount 30 gives 110 > 100, so the prompt shows.
     */
    private fun checkDailyLimit(amount: Int, action: () -> Unit): Boolean {
        val currentHasWithdraw = accountBalanceInfo?.hasWithdrawAmtToday
        val boundary = accountBalanceInfo?.tipBoundary
        if (currentHasWithdraw == null || boundary == null) return false
        val exceeded = (amount + currentHasWithdraw) > boundary
        if (exceeded) {
            CommonTextDialog(this).apply {
                title = context.getString(R.string.withdraw_today_remain_amt)
                desc = String.format(context.getString(R.string.time_check_red_insight_num_to_left), boundary.toString())
                hideCancel()
                confirmText = context.getString(R.string.confirm)
                confirmCallback = {
                    action.invoke()
                }
            }.showPopupWindow()
        }
        return exceeded
    }

    /**
     * Tracks the click with user id and amount, then submits with the current channel. Success
     * arrives as the tips message, and errors through the withdraw-return LiveData.
     */
    private fun requestWithdraw(amount: Int, platform: String) {
        showLoading(false)
        val params = HashMap<String, String>()
        params["user_id"] = AccountUtil.getUserIdOrEmpty()
        params["amount"] = "" + amount
        EventTracker.trackEvent("pro_b_draw_cash_click", params)
        withdrawViewModel.submitWithdraw(amount, channelType, platform)
    }

    /**
     * Removing the timeout keeps it from querying after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(timeoutRunnable)
    }

    /**
     * Runs on every return to the screen, including after a sign page: it re-queries the pending
     * platform and refreshes the balance.
     */
    override fun onResume() {
        super.onResume()
        pendingPlatform?.let { withdrawViewModel.requestPlatformSign(it) }
        withdrawViewModel.loadAccountBalance()
    }

    /**
     * Only the local flag changes, so the next prerequisite check passes until coin detail is
     * reloaded.
     */
    private fun markWechatBound(bindWx: Boolean?) {
        isBindWechat = true
    }

    /**
     * Exposure is tracked when the dialog is shown and a click when it is confirmed.
     */
    private fun showMessageDialog(contentMessage: String) {
        CommonDialog.Builder(this)
            .setTitle("提示")
            .setConfirmText("确定")
            .setDesc(contentMessage)
            .setCancelVisible(false)
            .setConfirmCallback {
                reportForbidClick()
            }
            .build()
            .showPopupWindow()
        reportForbidExposure()
    }

    /**
     * After binding, the dialog's callback reloads the balance.
     */
    private fun showBindAlipayDialog() {
        BindAlipayDialog(this) { withdrawViewModel.loadAccountBalance() }.showPopupWindow()
    }

    /**
     * The stored string under that key is passed through to LoginHelper.toBindPhone with the
     * "draw_cash" source.
     */
    private fun showBindPhoneTip() {
        val test = MmkvUtil.decodeString("BINDING_MOBILE_PHONE_TEST", "")
        val bindPhoneTipDialog = BindPhoneTipDialog(this)
        bindPhoneTipDialog.confirmCallback = {
            LoginHelper.toBindPhone(this, test, "draw_cash")
        }
        bindPhoneTipDialog.showPopupWindow()
    }

    /**
     * Without an app id it toasts and stops. On confirm it registers the id with the WeChat SDK
     * and sends a SendAuth request with scope snsapi_userinfo and a timestamped state, but only if
     * WeChat is installed.
     */
    private fun showBindWechatDialog(msg: String, wxAppId: String?) {
        if (wxAppId.isNullOrEmpty()) {
            ToastUtils.showShort("缺少微信ID，请联系管理员")
            return
        }
        CommonDialog.Builder(this)
            .setTitle("提示")
            .setConfirmText("立即绑定")
            .setDesc(msg)
            .setCancelVisible(false)
            .setConfirmCallback {
                val req = SendAuth.Req().apply {
                    scope = "snsapi_userinfo"
                    state = "state" + System.currentTimeMillis()
                }
                wxApi.registerApp(wxAppId)
                if (wxApi.isWXAppInstalled) {
                    wxApi.sendReq(req)
                    EventTracker.trackEvent("b_click_bind_wechat")
                } else {
                    ToastUtils.showShort("请先安装微信")
                }
            }
            .build()
            .showPopupWindow()
    }

    /**
     * Offers only platforms that support the current channel. The first callback submits the
     * withdrawal and the second starts signing; both remember the choice in selectedPlatform.
     */
    private fun showPlatformSelectDialog(amount: Int) {
        val available = platforms.filter { it.supportsChannel(channelType) }
        if (available.isEmpty()) {
            ToastUtils.showShort("提现平台信息获取失败，请稍后重试")
            return
        }
        PlatformSelectDialog(
            this,
            available,
            selectedPlatform,
            { platform ->
                selectedPlatform = platform.platform
                platform.platform?.let { requestWithdraw(amount, it) }
            },
            { platform ->
                selectedPlatform = platform.platform
                platform.platform?.let { verifyAndSign(it) }
            }
        ).showPopupWindow()
    }

    /**
     * Shows nothing unless the first coin-detail response carried withdraw_white.
     */
    private fun showWithdrawNotice() {
        withdrawWhite?.let {
            WithdrawNoticeDialog(this)
                .setWithdrawInfo(it)
                .showPopupWindow()
        }
    }

    /**
     * "ganen" needs camera permission before signing. If it is denied, a toast is shown and no
     * request is sent.
     */
    private fun verifyAndSign(platform: String) {
        if (platform == "ganen") {
            PermissionHelper.requestFromActivity(
                this,
                arrayOf("android.permission.CAMERA"),
                onRequestResult = { granted: Boolean ->
                    if (granted) {
                        requestPlatformSign(platform)
                    } else {
                        ToastUtils.showShort("需要相机权限才能完成人脸验证签约")
                    }
                }
            )
        } else {
            requestPlatformSign(platform)
        }
    }

    /**
     * Exposure and click events for the message dialog use separate tracker calls.
     */
    private fun reportForbidExposure() {
        EventTracker.trackEvent("pro_b_forbid_withdraw_exposure")
    }

    private fun reportForbidClick() {
        EventTracker.trackClick("pro_b_forbid_withdraw_click")
    }

    companion object
}
