/*
 * Shows a bottom popup where the user buys coins, starts the chosen payment and turns the result
 * into a recharge query or a failure report. Subclasses supply the amount view and two decision
 * hooks. Showing the dialog asks RechargeViewModel for recharge info. A payResult emission
 * launches Sand, WeChat or Alipay and stores orderId. The outcome returns through app-wide
 * AppViewModel LiveData or the Alipay handler: success calls queryRechargeResult and failure calls
 * checkOrder, and the rechargeResult observer then notifies the listener and dismisses. While a
 * payment is out, ProcessActiveService runs in the foreground, and each result path stops it
 * unless AvKitManager.isInTalteTor() is true.
 */
package com.lannevel.porostwo.dialog

import analytics.EventReporter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import app.media.utils.RoomViewModel as AppViewModel
import app.cloud.log.Reporter
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.alipay.PayResult
import com.lannevel.poros.databinding.ViewRechargeCoinCommonBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.StringUtils
import com.lannevel.poros.utils.UserInfoSource
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.PayInfo
import com.lannevel.porostwo.bean.RechargeInfo
import com.lannevel.porostwo.bean.RechargeResultInfo
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.recharge.SandPayRecharge
import com.lannevel.porostwo.service.ProcessActiveService
import com.lannevel.porostwo.widgets.setClickListener
import com.pay.paytypelibrary.base.OnPayResultListener
import com.pay.paytypelibrary.base.OrderInfo
import com.pay.paytypelibrary.base.PayUtil
import com.lannevel.poros.R
import app.recharge2.RechargeViewModel
import app.wechat.WeChatPayHelper

/**
 * mBinding and rechargeCoinViewModel are lateinit and only assigned in onViewCreated, so onShowing
 * and every observer depend on that having run first.
 */
abstract class CommonRechargeCoinDialog(context: Context) : BaseDialog(context),
    View.OnClickListener {
    lateinit var mBinding: ViewRechargeCoinCommonBinding
    lateinit var rechargeCoinViewModel: RechargeViewModel
    /**
     * Never reassigned in this class, so it stays 0; the WeChat click copies it into
     * selectedPayType.
     */
    private var selectedIndex = 0  //选中的通道
    private var payMessage: String? = null
    protected val aliPayType = 1  //支付宝支付
    /**
     * Sent as the recharge_type of failure reports; onClick switches it between "alipay" and
     * "webchat".
     */
    private var payChannel = "webchat" //alipay 支付宝 webchat 微信
    /**
     * Passed as the recharge type to failure reports and to the view model's error report; in the
     * URI observer it must be read as this.payCode because a local val shadows it there.
     */
    private var payCode = "1"
    private var rechargeAmount: Long = 0
    private var selectedPayType: Int = 0
    private var rechargeInput: String? = null
    private var rechargeFrom: String? = null
    /**
     * Set from PayInfo when a payment is launched; every result path does nothing while it is
     * null, and it stays set after the payment ends.
     */
    private var orderId: String? = null
    private var successListener: RechargeCompletedListener? = null
    private var rechargeSource: String? = null
    private var hideBalance = false
    private var rechargeSourceTag: String? = null
    private var showLimitTip = false
    private var isFirstRecharge = false
    private var isGiftRecharge = false
    private var isFromPayQuick = false
    private var payMethodName: String? = null
    private var isAutoRecharge = false
    private var rechargeMode = 0
    private var isTipVisible = false
    /**
     * Set true by the quick pay button. Cleared on payResult or payFailure, when
     * reportRechargeClick finds submission not allowed, and on every onShowing.
     */
    private var isPaymentInProgress = false

    init {
        // Touching outside closes the popup, which sits at the bottom; the layout set here is
        // bound later in onViewCreated.
        setOutSideDismiss(true)
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.view_recharge_coin_common)
    }

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    fun setPayMessage(payMessage: String?) {
        this.payMessage = payMessage
    }

    fun getPayMessage() : String? {
        return payMessage
    }

    fun getPayCode(): String {
        return payCode
    }

    fun setPayCode(payCode: String) {
        this.payCode = payCode
    }

    fun getRechargeMode(): Int {
        return rechargeMode
    }

    fun setRechargeMode(rechargeMode: Int) {
        this.rechargeMode = rechargeMode
    }

    fun setRechargeFrom(rechargeFrom: String?) {
        this.rechargeFrom = rechargeFrom
    }

    fun setPayMethodName(payMethodName: String?) {
        this.payMethodName = payMethodName
    }

    fun getPayMethodName(): String? {
        return payMethodName
    }

    fun setHideBalance(hideBalance: Boolean) {
        this.hideBalance = hideBalance
        // Hiding the balance forces recharge mode 8; passing false leaves the mode as it was.
        if (hideBalance) {
            setRechargeMode(8)
        }
    }

    fun isHideBalance(): Boolean {
        return hideBalance
    }

    fun isTipVisible() = isTipVisible

    fun setTipVisible(tipVisible: Boolean) {
        isTipVisible = tipVisible
    }

    fun setRechargeSource(rechargeSource: String?) {
        this.rechargeSource = rechargeSource
    }

    fun setRechargeInput(rechargeInput: String?) {
        this.rechargeInput = rechargeInput
    }

    fun setRechargeSourceTag(rechargeSourceTag: String?) {
        this.rechargeSourceTag = rechargeSourceTag
    }

    fun setShowLimitTip(showLimitTip: Boolean) {
        this.showLimitTip = showLimitTip
    }

    fun setFromPayQuick(fromPayQuick: Boolean) {
        this.isFromPayQuick = fromPayQuick
    }

    fun setFirstRecharge(isFirstRecharge: Boolean) {
        this.isFirstRecharge = isFirstRecharge
    }

    fun setAutoRecharge(autoRecharge: Boolean) {
        isAutoRecharge = autoRecharge
    }

    /** A recharge for sending gifts (the info request's gift switch). */
    fun setOptionEnabled(enabled: Boolean) {
        isGiftRecharge = enabled
    }

    /**
     * The view model must exist before observeViewModel runs; the subclass view is added full
     * width into rechargeFl before the buttons are highlighted and wired.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = ViewRechargeCoinCommonBinding.bind(contentView)
        rechargeCoinViewModel = createViewModel(RechargeViewModel::class.java)
        mBinding.rechargeFl.addView(
            createRechargeView(),
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        updateChannelButtons()
        observeViewModel()
        bindViews()
    }

    abstract fun createRechargeView(): View

    /**
     * The default highlight is WeChat, matching the initial payChannel "webchat".
     */
    open fun updateChannelButtons() {
        mBinding.weChatPay.setBackgroundResource(R.drawable.corner_12_fe5c64)
        mBinding.aliPay.setBackgroundResource(R.drawable.radio_img_unike)
    }

    open fun bindViews() {
        // The close and both channel buttons go through onClick; the quick pay button has its own
        // lambda.
        mBinding.videoRoomRechargeClose.setOnClickListener(this)
        mBinding.aliPay.setOnClickListener(this)
        mBinding.weChatPay.setOnClickListener(this)
        mBinding.payQuickForCoin.setClickListener {
            // The toast appears on every tap, including taps ignored below.
            ToastUtils.showShort(R.string.alert_color_xfr_tip)
            if (isPaymentInProgress) {
                return@setClickListener
            }
            // A null or empty rechargeInput ignores the tap. Otherwise the flag is set first, and
            // reportRechargeClick clears it if the subclass refuses submission.
            if (!rechargeInput.isNullOrEmpty()) {
                isPaymentInProgress = true
                reportRechargeClick()
            }
        }
    }

    open fun reportRechargeClick() {
        // When submission is allowed, the click event goes out with user id, window source and
        // amount, and the flag stays set; for rechargeAmount 600 the amount value is "600".
        if (isSubmitAllowed()) {
            val rechargeClickParams = hashMapOf<String, String?>()
            rechargeClickParams["user_id"] = AccountUtil.getUserIdOrEmpty()
            rechargeClickParams["recharge_window_from"] = rechargeFrom
            rechargeClickParams["recharge_amount"] = "$rechargeAmount"
            EventReporter.reportKV("b_recharge_button_click", rechargeClickParams)
            return
        }
        isPaymentInProgress = false
    }

    abstract fun isSubmitAllowed(): Boolean

    open fun observeViewModel() {
        rechargeCoinViewModel.rechargeInfo.observe(this) { rechargeInfo ->
            updateCoinCount(rechargeInfo)
        }
        // pair.first is the PayInfo and pair.second picks the route: true goes to handlePayInfo
        // (Sand page or WeChat app), false to startOrderPay (Sand cashier or Alipay). The
        // foreground service is started before either launch.
        rechargeCoinViewModel.payResult.observe(this) { pair ->
            ProcessActiveService.startService(
                context,
                "${context.getString(R.string.app_name)}:后台运行中"
            )
            if (pair.second) {
                handlePayInfo(pair.first)
            } else {
                startOrderPay(pair.first)
            }
            // Cleared as soon as the launch is dispatched, not when the payment finishes.
            isPaymentInProgress = false
        }
        rechargeCoinViewModel.payFailure.observe(this) {
            isPaymentInProgress = false
        }
        rechargeCoinViewModel.rechargeResult.observe(this) {
            handleRechargeResult(it)
        }
        // Callback URI from the Sand page payment, shared app-wide. This observer and the two
        // WeChat observers follow the same steps: stop the service, skip when isRechargeEnabled()
        // is true or no orderId exists, then report and checkOrder on failure or
        // queryRechargeResult on success.
        PorosApplication.instance.getViewModel(AppViewModel::class.java).getPickedUri().observe(this) { uri ->
            if (!AvKitManager.isInTalteTor()) {
                ProcessActiveService.stopService(context)
            }

            if (isRechargeEnabled()) {
                return@observe
            }
            if (orderId != null) {
                // A missing payCode parameter becomes "-1001" and counts as failure; only "2"
                // counts as success, so "...?payCode=2" leads to queryRechargeResult(orderId).
                val payCode = uri.getQueryParameter("payCode") ?: "-1001"

                if (payCode != "2") {
                    RechargeReporter.reportFailure(
                        payChannel,
                        this.payCode,
                        payCode,
                        "杉德支付订单失败"
                    )

                    rechargeCoinViewModel.reportPayError(
                        payCode,
                        "杉德支付订单失败",
                        orderId!!,
                        "杉德支付宝",
                        this.payCode,
                        uri.toString()
                    )
                    rechargeCoinViewModel.checkOrder(orderId!!)
                } else {
                    rechargeCoinViewModel.queryRechargeResult(orderId!!)
                }
            }
        }
        PorosApplication.instance.getViewModel(AppViewModel::class.java).getWxMiniProgramResp().observe(this) { mResult ->
            if (!AvKitManager.isInTalteTor()) {
                ProcessActiveService.stopService(context)
            }

            if (isRechargeEnabled()) {
                return@observe
            }
            if (orderId != null) {
                // "0000" is the only success value; any other extMsg, null included, is reported,
                // with null sent as "" to reportPayError.
                if (mResult.extMsg != "0000") {
                    RechargeReporter.reportFailure(
                        payChannel,
                        payCode,
                        mResult.extMsg,
                        "杉德微信支付订单失败"
                    )

                    val bundle = Bundle()
                    mResult.toBundle(bundle)
                    rechargeCoinViewModel.reportPayError(
                        mResult.extMsg ?: "",
                        "杉德微信支付订单失败",
                        orderId!!,
                        "杉德微信支付",
                        payCode,
                        bundle.toString()
                    )
                    rechargeCoinViewModel.checkOrder(orderId!!)
                } else {
                    rechargeCoinViewModel.queryRechargeResult(orderId!!)
                }
            }
        }
        PorosApplication.instance.getViewModel(AppViewModel::class.java).getWxBaseResp().observe(this) { mResult ->
            if (!AvKitManager.isInTalteTor()) {
                ProcessActiveService.stopService(context)
            }

            if (isRechargeEnabled()) {
                return@observe
            }
            if (orderId != null) {
                // errCode 0 means success. Other codes are reported with the helper's message and
                // errStr, and the response bundle's string serves as raw data.
                if (mResult.errCode != 0) {
                    RechargeReporter.reportFailure(
                        payChannel,
                        payCode,
                        "${mResult.errCode}",
                        WeChatPayHelper.getPayMessage(mResult.errCode)
                    )

                    val bundle = Bundle()
                    mResult.toBundle(bundle)
                    rechargeCoinViewModel.reportPayError(
                        "${mResult.errCode}",
                        mResult.errStr,
                        orderId!!,
                        "微信支付",
                        payCode,
                        bundle.toString()
                    )
                    rechargeCoinViewModel.checkOrder(orderId!!)
                } else {
                    rechargeCoinViewModel.queryRechargeResult(orderId!!)
                }
            }
        }
        // The coin text is also fed by this app-wide LiveData, so the value posted last wins over
        // updateCoinCount.
        PorosApplication.instance.getViewModel(AppViewModel::class.java).getCoinLiveData().observe(this) {
            mBinding.videoRoomCoinCount.text = it
        }
    }

    private fun handlePayInfo(payInfo: PayInfo) {
        // Stored before launching, so result observers can tie the outcome to this order.
        orderId = payInfo.orderId

        if(payInfo.isSandPay){
            val rechargeData = payInfo.recharge_data
            launchPayPage(rechargeData?.order_string, payInfo.orderId)
        }else{
            launchWechatPay(payInfo)
        }

    }

    /**
     * A null recharge_data passes a null order string to either the Sand cashier or Alipay.
     */
    private fun startOrderPay(payInfo: PayInfo) {
        orderId = payInfo.orderId

        val isSand = payInfo.isSandPay
        if(isSand){
            val rechargeData = payInfo.recharge_data
            launchSandPay(rechargeData?.order_string)
        }else{
            val rechargeData = payInfo.recharge_data
            startAlipayOrder(rechargeData?.order_string)
        }
    }

    private fun launchSandPay(orderString: String?) {
        LogUtils.i("janedoe orderString:$orderString")
        // Both callbacks stop the service started by the payResult observer. isPaymentInProgress
        // was already cleared there.
        PayUtil.CashierPaySingle(context, orderString, object : OnPayResultListener {
            // Neither callback reads orderId or queries the recharge result; both only stop the
            // service unless isInTalteTor() is true.
            override fun onSuccess(orderInfo: OrderInfo?) {
                // 支付成功
                if (!AvKitManager.isInTalteTor()) {
                    ProcessActiveService.stopService(context)
                }
            }

            override fun onError(errorMessage: String?) {
                // 出现异常
                LogUtils.i("janedoe pay error:$errorMessage")
                if (!AvKitManager.isInTalteTor()) {
                    ProcessActiveService.stopService(context)
                }
                Reporter.log("RechargeCoinDialog sand pay error,msg :$errorMessage")
            }
        }) // 调用支付

    }

    private fun launchPayPage(orderString: String?, orderId: String?) {
        // The tag is the runtime class's simple name, so a subclass named FooDialog sends
        // "FooDialog".
        val activity = context
        val tag = this::class.java.simpleName
        SandPayRecharge.startPay(activity, orderString, tag, orderId)
    }

    private fun startAlipayOrder(orderInfo: String?) {
        // 支付宝支付需在子线程中发起，结果通过 Handler 回到主线程
        val taskRunnable = Runnable {
            // The payment is skipped if context is null. payV2 blocks this background thread, and
            // its result map reaches payResultHandler as what 1.
            context?.run {
                val payTask = PayTask(context)
                val result = payTask.payV2(orderInfo, true)
                val msg = Message()
                msg.what = 1
                msg.obj = result
                payResultHandler.sendMessage(msg)
            }
        }
        Thread(taskRunnable).start()
    }

    @SuppressLint("HandlerLeak")
    private val payResultHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Only what 1, sent by startAlipayOrder, is handled.
            when (msg.what) {
                1 -> {
                    if (!AvKitManager.isInTalteTor()) {
                        ProcessActiveService.stopService(context)
                    }
                    // The service is stopped first; without an order id the result is dropped.
                    if (TextUtils.isEmpty(orderId)) {
                        return
                    }

                    val result = PayResult(msg.obj as Map<String?, String?>)
                    val resultStatus = result.resultStatus
                    // "9000" is the success status; any other status is reported, followed by
                    // checkOrder and reportPayError for the stored order.
                    if (!StringUtils.isEqual(resultStatus, "9000")) {
                        RechargeReporter.reportFailure(
                            payChannel,
                            this@CommonRechargeCoinDialog.payCode,
                            resultStatus.toString(),
                            PayResult.getPayResultName(resultStatus),
                            "",
                            "result is null : ${result.result == null}" + " and result.response is null : ${result.result?.response == null}"
                        )

                        orderId?.let {
                            rechargeCoinViewModel.checkOrder(it)
                            rechargeCoinViewModel.reportPayError(
                                resultStatus!!,
                                result.memo,
                                orderId,
                                "支付宝",
                                this@CommonRechargeCoinDialog.payCode,
                                msg.obj.toString()
                            )
                        }
                    }

                    // Runs for success and failure alike; on failure it follows checkOrder.
                    orderId?.let {
                        rechargeCoinViewModel.queryRechargeResult(it)
                    }

                }
            }
        }
    }

    open fun updateCoinCount(rechargeInfo: RechargeInfo) {
        // Open so subclasses can show more; shows the server's rest_coin.
        mBinding.videoRoomCoinCount.text = rechargeInfo.rest_coin
    }

    /**
     * Alipay sets channel "alipay" and type aliPayType (1); WeChat sets "webchat" and type
     * selectedIndex. The swapped backgrounds match the defaults from updateChannelButtons.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.aliPay -> {
                payChannel = "alipay"
                selectedPayType = aliPayType
                mBinding.aliPay.setBackgroundResource(R.drawable.corner_12_fe5c64)
                mBinding.weChatPay.setBackgroundResource(R.drawable.radio_img_unike)
            }
            R.id.weChatPay -> {
                payChannel = "webchat"
                selectedPayType = selectedIndex
                mBinding.weChatPay.setBackgroundResource(R.drawable.corner_12_fe5c64)
                mBinding.aliPay.setBackgroundResource(R.drawable.radio_img_unike)
            }

            R.id.video_room_recharge_close -> {
                dismiss()
            }
        }
    }

    abstract fun isRechargeEnabled(): Boolean

    /**
     * Every show resets the flag, requests info with the current settings and reports the exposure
     * event, so setters must be called before show to affect the request.
     */
    override fun onShowing() {
        super.onShowing()
        isPaymentInProgress = false
        rechargeCoinViewModel.fetchRechargeInfo(
            rechargeSource,
            showLimitTip,
            isFirstRecharge,
            isGiftRecharge,
            hideBalance,
            isFromPayQuick,
            isAutoRecharge
        )
        RechargeReporter.reportEvent(
            rechargeFrom, rechargeAmount.toString(), rechargeSourceTag,
            "b_recharge_window_exposure"
        )
    }

    private fun launchWechatPay(payInfo: PayInfo) {
        val resultInfo = payInfo.recharge_data
        // Nothing happens without recharge_data; `package` is escaped because it is a Kotlin
        // keyword.
        resultInfo?.let {
            WeChatPayHelper.getInstance().pay(
                it.appid,
                it.partnerid,
                it.prepayid,
                it.noncestr,
                it.timestamp,
                it.`package`,
                it.sign
            )
        }
    }

    private fun handleRechargeResult(result: RechargeResultInfo) {
        // Code 0 notifies the listener with the coin, posts the result app-wide, refreshes the
        // user info and dismisses. Any code reports the success or fail event with result.coin as
        // server_amount.
        if (result.code == 0) {
            successListener?.onRechargeCompleted(result.coin)
            PorosApplication.instance.getViewModel(AppViewModel::class.java).getRechargeResult().postValue(result)
            AccountUtil.fetchUserInfo(UserInfoSource.RechargeResultFetch)
            dismiss()
        }

        RechargeReporter.reportEvent(
            rechargeFrom, rechargeAmount.toString(), rechargeSourceTag,
            if (result.code == 0) "b_recharge_window_success"
            else "b_recharge_window_fail",
            result.coin
        )
    }

    fun getRechargeAmount(): Long {
        return rechargeAmount
    }

    fun setRechargeAmount(rechargeAmount: Long) {
        this.rechargeAmount = rechargeAmount
    }

    fun getRechargeInput(): String? {
        return rechargeInput
    }

    fun getPayType(): Int {
        return selectedPayType
    }

    fun getPayChannel(): String {
        return payChannel
    }

    /**
     * Copies nine settings. setHideBalance runs after setRechargeMode, so a source with mode 3 and
     * hideBalance true leaves the target at mode 8. Amount, input, pay code, gift and auto
     * recharge flags are not copied.
     */
    fun copyStateTo(dialog: CommonRechargeCoinDialog) {
        dialog.setShowLimitTip(showLimitTip)
        dialog.setRechargeSourceTag(rechargeSourceTag)
        dialog.setFromPayQuick(isFromPayQuick)
        dialog.setRechargeMode(rechargeMode)
        dialog.setHideBalance(hideBalance)
        dialog.setRechargeSource(rechargeSource)
        dialog.setRechargeFrom(rechargeFrom)
        dialog.setSuccessListener(successListener)
        dialog.setFirstRecharge(isFirstRecharge)
    }

    fun setSuccessListener(successListener: RechargeCompletedListener?) {
        this.successListener = successListener
    }

    /**
     * A fun interface, so a lambda can be passed to setSuccessListener.
     */
    fun interface RechargeCompletedListener {
        fun onRechargeCompleted(coin: String?)
    }

    object RechargeReporter {
        /**
         * The second argument goes under the recharge_ammount key; the last two codes default to
         * "" when left out.
         */
        fun reportFailure(
            channelType: String?, rechargeType: String?,
            alipayFailedCode: String?,
            alipayFailedMessage: String?,
            failedCode: String = "",
            failedMsg: String = ""
        ) {
            EventReporter.reportKV("b_user_recharge_fail", hashMapOf<String, String?>().apply {
                put("recharge_type", channelType)
                put("recharge_ammount", rechargeType)
                put("recharge_fail_type", alipayFailedCode)
                put("recharge_fail_type_name", alipayFailedMessage)
                put("alipay_failed_code", failedCode)
                put("alipay_failed_msg", failedMsg)
            })
        }

        /**
         * server_amount is null unless serverCoin is given, as handleRechargeResult does.
         */
        fun reportEvent(
            from: String?, coin: String?, bySource: String?,
            event: String, serverCoin: String? = null
        ) {
            EventReporter.reportKV(event, hashMapOf<String, String?>().apply {
                put("recharge_window_from", from)
                put("recharge_amount", coin)
                put("position", bySource)
                put("server_amount", serverCoin)
            })
        }
    }

    companion object
}
