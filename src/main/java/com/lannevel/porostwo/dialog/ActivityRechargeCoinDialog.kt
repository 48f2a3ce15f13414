/*
 * A recharge dialog that takes an order amount from its caller, shows it as a cash figure and on
 * the pay button, and turns it into a coin count. On submit it sends that count, the stored flags,
 * the remark and the order note to the view model's order creation. Callers set the amount and the
 * other fields through the setters before updateCoinCount runs, because that is when the views are
 * redrawn from the stored amount. On dismiss the views and the coin count go back to "0".
 */
package com.lannevel.porostwo.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewRechargeCoinActivityBinding
import com.lannevel.porostwo.bean.CustomProduct
import com.lannevel.porostwo.bean.RechargeInfo
import com.lannevel.porostwo.utils.parseIntOrZero

class ActivityRechargeCoinDialog(context: Context) : CommonRechargeCoinDialog(context) {

    /** 当前自定义商品 */
    private var customProduct: CustomProduct? = null

    /** 是否使用自定义金额 */
    private var useCustomAmount: Boolean = false

    /** 备注 */
    private var remark: String? = null

    /** 订单备注 */
    private var orderNote: String? = null

    /**
     * 订单金额
     */
    private var amount: String? = null

    /**
     * 默认为 10
     */
    private var unitRatio: Float = 10F

    /**
     * 充值金币比例
     */
    private var coinRate = 100L

    private lateinit var binding3: ViewRechargeCoinActivityBinding

    init {
        // 键盘弹出时自适应
        setKeyboardAdaptive(true)
        setKeyboardGravity(Gravity.BOTTOM)
        setKeyboardAdaptionMode(131072)
    }

    /**
     * Recharge counts as enabled only while the dialog is not showing.
     */
    override fun isRechargeEnabled(): Boolean {
        return !isShowing
    }

    /**
     * After the base update, this stores the custom product, passes its type to setRechargeInput
     * when it is present, and then redraws the views from the stored amount.
     */
    override fun updateCoinCount(rechargeInfo: RechargeInfo) {
        super.updateCoinCount(rechargeInfo)
        customProduct = rechargeInfo.customProduct
        rechargeInfo.customProduct?.run {
            setRechargeInput(type)
        }
        refreshAmountViews()
    }

    private fun refreshAmountViews() {
        // A null amount is passed on as an empty string.
        updateCashAmount(amount ?: "")
        updatePayButton(amount ?: "")
    }

    /**
     * A non-positive coin amount stops the submit with a toast, and no order is created.
     */
    override fun isSubmitAllowed(): Boolean {
        if (getRechargeAmount() <= 0L) {
            ToastUtils.showShort(context.getString(R.string.plz_input_amount_not_zero))
            return false
        }
        rechargeCoinViewModel.createRechargeOrder(
            getPayType() == aliPayType,
            getPayCode() == "2",
            getRechargeAmount().toInt(),
            getRechargeInput()!!.toInt(),
            isHideBalance(),
            getRechargeMode(),
            isTipVisible(),
            this.useCustomAmount,
            this.remark,
            this.orderNote
        )
        return true
    }

    override fun createRechargeView(): View {
        // The same root is bound a second time into binding3, so both bindings refer to the same
        // views.
        val binding =
            ViewRechargeCoinActivityBinding.inflate(LayoutInflater.from(context)).also {
                this.binding3 = ViewRechargeCoinActivityBinding.bind(it.root)
            }
        return binding.root
    }

    /**
     * After the base setup, the pay code is set to "1", the tip is made visible and the recharge
     * mode is set to 16.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setPayCode("1")
        setTipVisible(true)
        setRechargeMode(16)
    }

    /**
     * 设置订单金额
     */
    fun setAmount(amount: String?) {
        this.amount = amount
    }

    /**
     * 设置 是否使用自定义金额
     */
    fun setUseCustomAmount(useCustomAmount: Boolean) {
        this.useCustomAmount = useCustomAmount
    }

    /**
     * 设置订单备注
     */
    fun setOrderNote(orderNote: String?) {
        this.orderNote = orderNote
    }

    /**
     * 设置remark
     */
    fun setRemark(remark: String?) {
        this.remark = remark
    }

    private fun updateCashAmount(amount: String) {
        // The parsed amount times coinRate gives the coin count, so "6" becomes 6 × 100 = 600
        // while the label shows "¥6".
        val fen = amount.parseIntOrZero()
        val integerPart = amount
        setRechargeAmount(fen * coinRate)
        val cashAmount = "¥$integerPart"
        binding3.rechargeCash.text = cashAmount
    }

    private fun updatePayButton(amount: String) {
        // An amount of "6" gives "立即支付  (6元)".
        val text = "${amount}元"
        val quickTxt = "立即支付  (${text})"
        mBinding.payQuickForCoin.text = quickTxt
    }

    /**
     * This resets the coin count and labels to "0" but leaves the amount field as it is, so the
     * next updateCoinCount shows the old amount again.
     */
    override fun onDismiss() {
        hideKeyboard()
        super.onDismiss()
        updateCashAmount("0")
        updatePayButton("0")
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideSoftInputByToggle(context)
    }
}
