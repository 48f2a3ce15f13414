/*
 * Runs the wallet recharge screen: it loads recharge packages, payment ways and an optional
 * custom-amount product from RechargeViewModel, and lets the user tap a package or type an amount,
 * which opens PayWaysChooseDialog. submitRecharge is the public entry that asks the view model to
 * create an order. The payResult observer then starts an Alipay, WeChat or sand pay flow, chosen
 * by the order kind and the isSandPay flag. Alipay reports back inline; the other flows report
 * through the application-wide RoomViewModel LiveData, and each result is tied to the stored
 * orderId before the order is checked or its result queried. The final recharge result drives a
 * success or failure dialog and a refresh of balances, while payInProgress blocks duplicate order
 * creation until a result, a failure or onResume clears it.
 */
package com.lannevel.porostwo.business.account

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.alipay.PayResult
import com.lannevel.poros.databinding.ActivityRechargeBinding
import com.lannevel.poros.databinding.ItemChooseRechargeNumberBinding
import com.lannevel.poros.entity.RechargeListInfo
import com.lannevel.poros.entity.RechargeWayInfo
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.NumberFormatUtils
import com.lannevel.poros.utils.StringUtils
import com.lannevel.poros.utils.UserInfoSource
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.CustomProduct
import com.lannevel.porostwo.bean.CustomProductItem
import com.lannevel.porostwo.bean.PayInfo
import com.lannevel.porostwo.bean.RechargeInfo
import com.lannevel.porostwo.bean.RechargeResultInfo
import com.lannevel.porostwo.bean.UserCoinInfo
import com.lannevel.porostwo.business.recharge.SandPayRecharge
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.dialog.CommonRechargeCoinDialog
import com.lannevel.porostwo.dialog.PayWaysChooseDialog
import com.lannevel.porostwo.utils.AppConfigManager
import com.lannevel.porostwo.utils.addTextChangedCallbacks
import com.lannevel.porostwo.utils.parseIntOrZero
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener
import com.pay.paytypelibrary.base.OnPayResultListener
import com.pay.paytypelibrary.base.OrderInfo
import com.pay.paytypelibrary.base.PayUtil
import app.wechat.WeChatPayHelper
import app.config2.UrlConfig
import app.media.utils.RoomViewModel
import app.recharge2.RechargeViewModel
import app.extras.extraDelegateWithDefault
import app.cloud.log.Reporter
import analytics.EventReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal

/**
 * Reachable through the router path in the annotation; the layout binding comes from BaseActivity
 * as mBinding, and all state below lives only as long as this activity instance.
 */
@Router(path = "/poros/recharge")
class RechargeActivity : BaseActivity<ActivityRechargeBinding>() {

    /**
     * Read from the launching intent's extras, 0 when absent, and forwarded unchanged as entryType
     * to createRechargeOrder.
     */
    var entryType: Int by extraDelegateWithDefault("entryType", 0)

    private val viewModel by lazy { getActivityViewModel(RechargeViewModel::class.java) }

    /**
     * Set from the recharge info; when the value for the chosen way equals "2", submitRecharge
     * asks for a sand pay order.
     */
    private var aliPayType: String? = null
    private var wxPayType: String? = null
    private var unit: String? = null
    /**
     * Id of the order whose payment was last started here; the RoomViewModel observers ignore
     * every callback while it is null.
     */
    private var orderId: String? = null
    /**
     * Together with payType, recorded by submitRecharge and attached to every failure report and
     * reportPayError call, so reports describe the last submitted order.
     */
    private var coinAmount: String = "1"
    private var payType: String = "wechat"
    /**
     * Stops submitRecharge from creating a second order while one is pending; cleared by the
     * payResult and payFailure observers and by onResume.
     */
    private var payInProgress = false
    private var customProduct: CustomProduct? = null
    private var quickAmountsAdded = false

    /**
     * Fallbacks used while customProduct is null: 50000 caps the typed amount and 10f converts it
     * to coins, while 10000 scales the cap shown in the toast.
     */
    private var defaultAmountLimit = 50000
    private var defaultCoinRate = 10f
    private var tenThousand = 10000

    private val payWaysDialog: PayWaysChooseDialog by lazy { PayWaysChooseDialog(this) }
    /**
     * Filled by bindRechargeInfo and passed to every showPayWays call, both from the custom amount
     * button and from list rows.
     */
    private val rechargeWays = mutableListOf<RechargeWayInfo>()
    private val adapter: RechargeAdapter by lazy { RechargeAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeViewModel()
        loadData()
    }

    /**
     * Returning to the screen, for example after an external payment app closes, releases the
     * submit guard and refreshes the coin balance.
     */
    override fun onResume() {
        super.onResume()
        payInProgress = false
        viewModel.fetchUserCoin()
    }

    override fun getPageId() = "wallet"

    private fun initView() {
        // Shown only when the config exists and chatFree is exactly false; a missing config or a
        // null flag leaves the card gone.
        mBinding.clGangUpCard.visibility =
            if (AppConfigManager.getBaseConfig()?.chatFree == false) View.VISIBLE else View.GONE

        mBinding.rvRecharge.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(this@RechargeActivity)
            adapter = this@RechargeActivity.adapter
        }

        mBinding.ivLeft.setDebouncedClick { finish() }
        mBinding.tvRechargeDetails.setDebouncedClick {
            // Test users go to the V2 details page, everyone else to the regular one.
            if (AccountUtil.isEqualTestUser) {
                AppRouter.routeToRechargeDetailV2()
            } else {
                AppRouter.routeToRechargeDetail()
            }
        }
        mBinding.rlWithdrawal.setDebouncedClick { AppRouter.routeToWithdrawal(true) }

        mBinding.chargeEt.addTextChangedCallbacks { editable ->
            if (editable != null) {
                onAmountTextChanged(editable)
            }
        }
        mBinding.chargeTv.setDebouncedClick {
            val amountStr = getChargeAmountText()
            // An empty field shows a toast and stops before the keyboard is hidden or any dialog
            // opens.
            if (amountStr.isEmpty()) {
                ToastUtils.showShort("请输入自定义整数金额")
                return@setDebouncedClick
            }
            hideKeyboard()
            // Passes the amount as typed for display and 100 times it as the actual amount,
            // matching the cent-based prices of list rows: typing "30" sends 3000. orderType falls
            // back to an empty string when no custom product is bound.
            showPayWays(
                customProduct?.type ?: "",
                calcCoinAmount(),
                amountStr,
                100 * amountStr.parseIntOrZero().toLong(),
                rechargeWays,
                isCommon = true
            )
        }

        setupKeyboardListener()
    }

    private fun loadData() {
        viewModel.fetchRechargeInfo(null)
    }

    private fun getChargeAmountText(): String = mBinding.chargeEt.text.toString()

    private fun onAmountTextChanged(s: Editable) {
        when {
            // Non-empty text that parses to zero, such as "0", is cleared and nothing else runs
            // for it.
            s.isNotEmpty() && s.toString().parseIntOrZero() == 0 -> {
                mBinding.chargeEt.setText("")
                return
            }
            s.isNotEmpty() -> {
                val inputAmount = s.toString().parseIntOrZero()
                val limit = customProduct?.amountLimit ?: defaultAmountLimit
                // Over the cap the last typed character is dropped: with the default limit of
                // 50000, typing "500001" leaves "50000", the cursor moves to the end and the
                // preview uses the trimmed text.
                if (inputAmount > limit) {
                    val trimmed = s.subSequence(0, s.length - 1).toString()
                    mBinding.chargeEt.setText(trimmed)
                    mBinding.chargeEt.setSelection(trimmed.length)
                    updateCoinPreview(trimmed)
                    // The toast shows the cap divided by 10000, so the default 50000 appears as 5.
                    val maxW = (customProduct?.amountLimit ?: defaultAmountLimit) / tenThousand
                    ToastUtils.showShort("充值金额最高${maxW}万元")
                } else {
                    updateCoinPreview(s.toString())
                }
            }
            else -> updateCoinPreview(s.toString())
        }
        // The empty field uses the smaller size, any input the larger one.
        mBinding.chargeEt.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (s.isEmpty()) 12f else 18f)
    }

    /**
     * The product rate falls back to the default; at rate 10f, "25" previews as 250, with any
     * fraction dropped by toInt.
     */
    private fun updateCoinPreview(amount: String) {
        val rate = customProduct?.coinRate ?: defaultCoinRate
        mBinding.chargeCoinTv.text = "${(amount.parseIntOrZero() * rate).toInt()} 金币"
    }

    /**
     * Unlike the preview this keeps the float form, so "25" at the default rate returns "250.0";
     * this string is what the pay dialog receives as the coin count.
     */
    private fun calcCoinAmount(): String {
        val rate = customProduct?.coinRate ?: defaultCoinRate
        return (getChargeAmountText().parseIntOrZero() * rate).toString()
    }

    /**
     * The custom amount section is shown only while a product is bound; a null product hides it
     * and makes the limit and rate fall back to the defaults.
     */
    private fun bindCustomProduct(product: CustomProduct?) {
        customProduct = product
        if (product != null) setVisible(mBinding.selfRechargeCl) else setGone(mBinding.selfRechargeCl)
    }

    /**
     * Builds one chip per quick amount; tapping it fills the field with the amount, moves the
     * cursor to the end and updates the preview.
     */
    private fun addQuickAmountView(item: CustomProductItem) {
        val tv = layoutInflater.inflate(R.layout.item_recharge_quick_amount, mBinding.selfRechargeCl, false) as TextView
        tv.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, DimensionUtils.dpToPxInt(31))
        tv.text = item.name ?: ""
        tv.setClickListener {
            updateCoinPreview(item.amount.toString())
            mBinding.chargeEt.setText(item.amount.toString())
            mBinding.chargeEt.setSelection(item.amount.toString().length)
        }
        // A generated id gives each chip its own identity inside the ConstraintLayout.
        tv.id = View.generateViewId()
        mBinding.selfRechargeCl.addView(tv)
        mBinding.rechargeAmountFl.addView(tv)
    }

    private fun observeViewModel() {
        viewModel.rechargeInfo.observe(this) { bindRechargeInfo(it) }

        // isCoinOrder selects startPayOrder (WeChat or sand pay mini program), otherwise startPay
        // (Alipay or sand pay cashier); the guard is released as soon as the flow starts, not when
        // it finishes.
        viewModel.payResult.observe(this) { (payInfo, isCoinOrder) ->
            if (isCoinOrder) startPayOrder(payInfo) else startPay(payInfo)
            payInProgress = false
        }
        viewModel.payFailure.observe(this) { payInProgress = false }

        // After an order check the recharge info is reloaded so balances and packages reflect it.
        viewModel.checkResult.observe(this) { viewModel.fetchRechargeInfo(null) }
        viewModel.rechargeResult.observe(this) { handleRechargeResult(it) }
        viewModel.userCoin.observe(this) { bindUserCoinInfo(it) }

        // Payment results delivered through the application-wide view model
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).getPickedUri().observe(this) { uri ->
            orderId?.let { id ->
                val payCode = uri.getQueryParameter("payCode") ?: "-1001"
                // payCode defaults to "-1001" when the parameter is missing, which takes the
                // failure branch; only "2" goes on to query the recharge result.
                if (payCode != "2") {
                    CommonRechargeCoinDialog.RechargeReporter.reportFailure(payType, coinAmount, payCode, "杉德支付订单失败")
                    viewModel.reportPayError(payCode, "杉德支付订单失败", id, "杉德支付宝", coinAmount, uri.toString())
                    viewModel.checkOrder(id)
                } else {
                    viewModel.queryRechargeResult(id)
                }
            }
        }
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).getWxMiniProgramResp().observe(this) { resp ->
            orderId?.let { id ->
                val extMsg = resp.extMsg
                // Only an extMsg of "0000" queries the result; any other value is reported with
                // the response packed into a Bundle, and the order is checked.
                if (extMsg != "0000") {
                    CommonRechargeCoinDialog.RechargeReporter.reportFailure(payType, coinAmount, extMsg, "杉德微信支付订单失败")
                    val bundle = Bundle()
                    resp.toBundle(bundle)
                    viewModel.reportPayError(extMsg, "杉德微信支付订单失败", id, "杉德微信支付", coinAmount, bundle.toString())
                    viewModel.checkOrder(id)
                } else {
                    viewModel.queryRechargeResult(id)
                }
            }
        }
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).getWxBaseResp().observe(this) { resp ->
            orderId?.let { id ->
                if (resp.errCode != 0) {
                    CommonRechargeCoinDialog.RechargeReporter.reportFailure(
                        payType, coinAmount, resp.errCode.toString(), WeChatPayHelper.getPayMessage(resp.errCode))
                    val bundle = Bundle()
                    resp.toBundle(bundle)
                    viewModel.reportPayError(resp.errCode.toString(), resp.errStr, id, "微信支付", coinAmount, bundle.toString())
                    viewModel.checkOrder(id)
                } else {
                    viewModel.queryRechargeResult(id)
                }
            }
        }
        // Any refresh signal reloads the recharge info.
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).refreshLiveData.observe(this) {
            viewModel.fetchRechargeInfo(null)
        }
    }

    private fun onRechargeProtocolClick() {
        AppRouter.routeToWebView(UrlConfig.USER_RECHARGE, getString(R.string.title_recharge_protocol))
    }

    /**
     * Returns at once while a previous request is pending. index is sent as rechargeType and also
     * stored as coinAmount for reports; name is parsed as the integer amount, 0 when null. The
     * sand pay flag comes from wxPayType for "wechat" and from aliPayType otherwise.
     */
    fun submitRecharge(payType: String, index: Int, name: String?, isSandPay: Boolean) {
        if (payInProgress) return
        payInProgress = true
        this.payType = payType
        coinAmount = index.toString()
        viewModel.createRechargeOrder(
            useWxPay = payType == "wechat",
            useSandPay = (if (payType == "wechat") wxPayType else aliPayType) == "2",
            rechargeType = index,
            amount = name?.toInt() ?: 0,
            entryType = entryType,
            directPay = isSandPay
        )
    }

    /**
     * Skipped once the activity is finishing or destroyed, so no popup is shown on a dead window.
     */
    fun showPayWays(orderType: String, coin: String, money: String, actualAmount: Long, rechargeWays: List<RechargeWayInfo>, isCommon: Boolean = false) {
        if (!isFinishing && !isDestroyed) {
            payWaysDialog.configure(orderType, coin, money, actualAmount, rechargeWays, isCommon).showPopupWindow()
        }
    }

    /**
     * Non-coin order: stores the order id, then opens the sand pay cashier or Alipay with the
     * order string.
     */
    private fun startPay(payInfo: PayInfo) {
        orderId = payInfo.orderId
        if (payInfo.isSandPay) startSandPay(payInfo.recharge_data?.order_string) else aliPay(payInfo.recharge_data?.order_string)
    }

    /**
     * Coin order: stores the order id, then opens the sand pay mini program or sends the WeChat
     * SDK request built from recharge_data.
     */
    private fun startPayOrder(payInfo: PayInfo) {
        orderId = payInfo.orderId
        if (payInfo.isSandPay) startMiniProgramPay(payInfo.recharge_data?.order_string, payInfo.orderId) else startWxPayRequest(payInfo)
    }

    private fun startSandPay(orderString: String?) {
        LogUtils.i("haolin orderString:$orderString")
        // Cashier callbacks go to SandPayResultListener.
        PayUtil.CashierPaySingle(this, orderString, SandPayResultListener())
    }

    private fun startMiniProgramPay(orderString: String?, orderId: String?) {
        SandPayRecharge.startPay(this, orderString, "RechargeActivity", orderId)
    }

    private fun aliPay(orderString: String?) {
        // PayTask blocks until the payment finishes, so it runs off the main thread
        lifecycleScope.launch(Dispatchers.IO) {
            val result = PayTask(this@RechargeActivity).payV2(orderString, true)
            // Stringified on the IO thread so the raw result can be attached to an error report.
            val resultStr = result?.toString() ?: ""
            withContext(Dispatchers.Main) {
                val payResult = PayResult(result)
                val status = payResult.resultStatus
                if (!StringUtils.isNotEqual(status, "9000")) {
                    val failMsg = "result is null : ${payResult.result == null} and result.response is null : ${payResult.result?.detail == null}"
                    CommonRechargeCoinDialog.RechargeReporter.reportFailure(payType, coinAmount, status.toString(), PayResult.getPayResultName(status), "", failMsg)
                    orderId?.let {
                        viewModel.checkOrder(it)
                        viewModel.reportPayError(status, payResult.memo, it, "支付宝", coinAmount, resultStr)
                    }
                }
                // The recharge result is queried for the stored order whatever the status was.
                orderId?.let { viewModel.queryRechargeResult(it) }
            }
        }
    }

    private fun startWxPayRequest(payInfo: PayInfo) {
        // Nothing is sent when recharge_data is null.
        payInfo.recharge_data?.let {
            WeChatPayHelper.getInstance().pay(it.appid, it.partnerid, it.prepayid, it.noncestr, it.timestamp, it.`package`, it.sign)
        }
    }

    /**
     * Code 0 refreshes recharge info and user info and shows the success dialog; 16006 shows the
     * failure dialog; any other code is ignored. Both dialogs are posted 200 ms later on the main
     * handler.
     */
    private fun handleRechargeResult(result: RechargeResultInfo) {
        when (result.code) {
            0 -> {
                viewModel.fetchRechargeInfo(null)
                AccountUtil.refreshUserInfo(UserInfoSource.RechargeSuccess)
                ThreadUtils.getMainHandler().postDelayed({ showSuccessDialog(result) }, 200)
            }
            16006 -> ThreadUtils.getMainHandler().postDelayed({ showPaymentFailedDialog() }, 200)
        }
    }

    private fun showSuccessDialog(result: RechargeResultInfo) {
        CommonDialog.Builder(this)
            .withCancelVisible(true)
            .withIconRes(R.mipmap.icon_payment_success)
            .withDesc(StringUtils.highlightText(false, Color.parseColor("#FFD13D"), "恭喜您！成功充值${result.coin}金币", result.coin).toString())
            .withConfirmText(getString(R.string.go_take_a_look))
            .create().showPopupWindow()
        // An absent coin value is reported as an empty string.
        EventReporter.reportEventWithParams("p_payment_success", mapOf("coin" to (result.coin ?: "")))
    }

    private fun showPaymentFailedDialog() {
        CommonDialog.Builder(this)
            .withCancelVisible(true)
            .withIconRes(R.mipmap.icon_payment_failure)
            .withDesc(getString(R.string.payment_order_failure_tips))
            .withConfirmText(getString(R.string.try_again))
            .create().showPopupWindow()
        EventReporter.reportEventNoParams("p_payment_failed")
    }

    /**
     * Scrolls to the bottom first, then waits 100 ms before shifting the input with scrollToInput.
     */
    private fun onKeyboardChanged(keyboardHeight: Int) {
        if (isDestroyed || isFinishing) return
        updateKeyboardVisibility()
        mBinding.osvScrollView.fullScroll(View.FOCUS_DOWN)
        mBinding.osvScrollView.postDelayed({ scrollToInput(keyboardHeight) }, 100)
    }

    private fun setupKeyboardListener() {
        KeyboardUtils.registerSoftInputChangedListener(this) { onKeyboardChanged(it) }
    }

    private fun scrollToInput(keyboardHeight: Int) {
        if (isDestroyed || isFinishing) return
        // This is the gap between ScreenUtils.getScreenHeight() and the scroll view's bottom edge.
        val keyboardMargin = ScreenUtils.getScreenHeight() - mBinding.osvScrollView.bottom
        val offsetY = keyboardHeight.toFloat()
        // Shifts the content up by the full keyboard height only when the keyboard is open and the
        // space below the scroll view cannot hold it: with a 2000 px screen, scroll view bottom at
        // 1900 and an 800 px keyboard, 100 ≤ 800, so sclLl moves up 800 and the input takes focus.
        // Otherwise the shift is undone and focus cleared.
        if (offsetY > 0 && keyboardMargin <= keyboardHeight) {
            mBinding.sclLl.translationY = -offsetY
            mBinding.chargeEt.requestFocus()
        } else {
            mBinding.sclLl.translationY = 0f
            mBinding.chargeEt.clearFocus()
        }
    }

    private fun updateKeyboardVisibility() {
        // While the keyboard is open the pressed background, submit button, quick amounts and coin
        // preview show; when it closes they are hidden again.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            mBinding.chargeEt.setBackgroundResource(R.drawable.recharge_amount_et_pressed)
            setVisible(mBinding.chargeTv)
            setVisible(mBinding.rechargeAmountFl)
            setVisible(mBinding.chargeCoinTv)
            // Chips are added at most once per activity; if no product is bound yet the flag stays
            // false and the next keyboard opening tries again.
            if (!quickAmountsAdded) {
                customProduct?.let { product ->
                    quickAmountsAdded = true
                    product.quickAmount.forEach { addQuickAmountView(it) }
                }
            }
        } else {
            mBinding.chargeEt.setBackgroundResource(R.drawable.recharge_amount_et)
            setGone(mBinding.chargeTv)
            setGone(mBinding.rechargeAmountFl)
            setGone(mBinding.chargeCoinTv)
        }
    }

    private fun bindRechargeInfo(rechargeInfo: RechargeInfo?) {
        // Null info is ignored, so earlier values stay on screen.
        rechargeInfo ?: return
        // Builds the tips line with a clickable protocol link followed by the server tips.
        SpanUtils.with(mBinding.tvRechargeTips)
            .append("充值即代表同意")
            .append("《用户充值协议》")
            .setClickSpan(resources.getColor(R.color.color_5E98FF), false) { onRechargeProtocolClick() }
            .append("，")
            .append(rechargeInfo.tips ?: "")
            .create()

        unit = rechargeInfo.unit
        aliPayType = rechargeInfo.ali_pay_type
        wxPayType = rechargeInfo.wxPayType

        mBinding.tvWithdrawalBalance.text = StringUtils.highlightText(
            true,
            ResourcesCompat.getColor(resources, R.color.color_FFD13D, null),
            "${NumberFormatUtils.formatMoney(rechargeInfo.cach_balance)}元",
            "元"
        )

        // Ways and list items are replaced only by non-empty lists; a null or empty one keeps the
        // previous content.
        rechargeInfo.recharge_way?.let { ways ->
            if (ways.isNotEmpty()) {
                rechargeWays.clear()
                rechargeWays.addAll(ways)
            }
        }
        rechargeInfo.recharge_list?.let { list ->
            if (list.isNotEmpty()) adapter.setItems(list)
        }
        // The custom product is rebound every time, so a response without one hides the custom
        // section.
        bindCustomProduct(rechargeInfo.customProduct)
    }

    private fun bindUserCoinInfo(info: UserCoinInfo) {
        mBinding.tvBalance.text = StringUtils.highlightText(
            true,
            ResourcesCompat.getColor(resources, com.lannevel.im.kit.R.color.white, null),
            "${info.coin} 枚",
            " 枚"
        )
        // The game card count is updated only when team_cards is present.
        info.team_cards?.let { cards ->
            mBinding.tvGameCardCount.text = StringUtils.highlightText(
                true,
                ResourcesCompat.getColor(resources, R.color.color_line_lighten_10, null),
                "${cards.count} ${cards.unit}",
                " ${cards.unit}"
            )
        }
    }

    private fun hideKeyboard() = KeyboardUtils.hideSoftInput(mBinding.chargeEt)

    /**
     * Rows read unit and rechargeWays from the outer activity and open its payment dialog.
     */
    inner class RechargeAdapter : RecyclerView.Adapter<RechargeAdapter.RechargeViewHolder>() {
        private val items = ArrayList<RechargeListInfo>()

        // Null or empty text hides the view; otherwise the text is set and the view shown.
        private fun setTextOrHide(view: TextView, text: String?) {
            var visibility = View.GONE
            if (text != null && text.isNotEmpty()) {
                view.text = text
                visibility = View.VISIBLE
            }
            view.visibility = visibility
        }

        // Prices arrive in cents; whole amounts are shown without decimals
        private fun setPriceText(view: TextView, cents: Long) {
            val amount = BigDecimal(cents)
            // 600 cents gives 6.0000000000, equal to its int part, so "￥6"; 650 gives 6.5, not
            // equal, so the two-decimal form "￥6.50".
            val yuan = amount.divide(BigDecimal(100), 10, BigDecimal.ROUND_HALF_DOWN)
            view.text = if (BigDecimal(yuan.toInt()).compareTo(yuan) == 0) "￥${cents / 100}"
            else "￥${amount.divide(BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP)}"
        }

        override fun onBindViewHolder(holder: RechargeViewHolder, position: Int) {
            if (position >= 0 && position < items.size) {
                val info = items[position]
                val color = ResourcesCompat.getColor(resources, R.color.color_FFD13D, null)
                // Without a unit the bare coin count is shown; with one, the unit is appended and
                // highlighted.
                holder.binding.tvRechargeCoin.text = if (TextUtils.isEmpty(unit)) {
                    info.coin.toString()
                } else {
                    StringUtils.highlightText(true, color, "${info.coin} $unit", unit)
                }
                setTextOrHide(holder.binding.tvRechargeCoinTip, info.hint)
                setTextOrHide(holder.binding.tvRechargeCoinTag, info.tag)
                setPriceText(holder.binding.tvRechargeMoney, info.money)
                // The struck-through original price is shown only when it is nonzero.
                if (info.ori_money.toString().isNotEmpty() && 0L != info.ori_money) {
                    holder.binding.tvRechargeOriMoney.visibility = View.VISIBLE
                    setPriceText(holder.binding.tvRechargeOriMoney, info.ori_money)
                    holder.binding.tvRechargeOriMoney.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    holder.binding.tvRechargeOriMoney.visibility = View.GONE
                }
                // Passes the formatted price as display money and the raw cent amount as the
                // actual amount; isCommon stays false, unlike the custom amount button.
                holder.itemView.setDebouncedClick {
                    hideKeyboard()
                    showPayWays(
                        info.type,
                        info.coin.toString(),
                        holder.binding.tvRechargeMoney.text.toString(),
                        info.money,
                        rechargeWays
                    )
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechargeViewHolder {
            val binding = ItemChooseRechargeNumberBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RechargeViewHolder(binding)
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setItems(data: Collection<RechargeListInfo>) {
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        inner class RechargeViewHolder(val binding: ItemChooseRechargeNumberBinding) : RecyclerView.ViewHolder(binding.root)
    }

    /**
     * Success is a no-op; errors are written to the local log and sent through Reporter.
     */
    class SandPayResultListener : OnPayResultListener {
        override fun onSuccess(orderInfo: OrderInfo) {}
        override fun onError(msg: String) {
            LogUtils.i("haolin pay error:$msg")
            Reporter.log("RechargeActivity sand pay error,msg :$msg")
        }
    }
}
