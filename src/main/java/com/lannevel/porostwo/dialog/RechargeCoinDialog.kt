/*
 * Shows a coin recharge dialog built on the common recharge dialog, inflating its own coin view
 * and filling a two-column grid of amounts from RechargeInfo. Picking an amount updates the pay
 * code, the amount, the input and the pay button label. Submitting sends an order through
 * rechargeCoinViewModel with the chosen channel and flags. A debounced custom-recharge entry opens
 * a lazily built CustomRechargeCoinDialog that gets this dialog's state. The adapter is created in
 * updateChannelButtons, so bindViews attaches its listener only if that ran first.
 */
package com.lannevel.porostwo.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.config2.UrlConfig
import com.lannevel.porostwo.getTopActivity
import com.lannevel.base.ext.lazyNone
import app.media.utils.AppUtils.nullIfDead
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.lannevel.poros.R
import com.lannevel.poros.adapter.RechargeCoinAmountAdapter
import com.lannevel.poros.databinding.ViewRechargeCoinBinding
import com.lannevel.porostwo.bean.RechargeInfo
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.setDebouncedClick

class RechargeCoinDialog(context: Context) : CommonRechargeCoinDialog(context) {

    private lateinit var coinBinding: ViewRechargeCoinBinding
    private var quickPayFlag = false
    private var activityId:String?=null
    private var packId:String?=null
    private var amountAdapter: RechargeCoinAmountAdapter? = null
    private val customDialogLazy =
        lazyNone { CustomRechargeCoinDialog(context) }

    override fun createRechargeView(): View {
        coinBinding = ViewRechargeCoinBinding.inflate(LayoutInflater.from(context))
        coinBinding = ViewRechargeCoinBinding.bind(coinBinding.root)
        return coinBinding.root
    }

    private fun showCustomDialog() {
        // Copies the base dialog state first, then passes the quick-pay flag, activity id and pack
        // id, which the copy does not carry.
        this.copyStateTo(customDialog)
        customDialog.verifyPassed = quickPayFlag
        customDialog.note = activityId
        customDialog.extraInfo = packId
        customDialog.showPopupWindow()
    }

    override fun isRechargeEnabled(): Boolean {
        // Recharge counts as enabled only while the custom dialog is on screen; this reads the
        // lazy dialog and so builds it on first call.
        return customDialog.isShowing
    }

    override fun updateCoinCount(rechargeInfo: RechargeInfo) {
        super.updateCoinCount(rechargeInfo)
        setPayMethodName(rechargeInfo.ali_pay_type)
        setPayMessage(rechargeInfo.wxPayType)
        val rechargeArr = rechargeInfo.recharge_list
        if (rechargeArr != null) {
            // The first list entry becomes the default amount, pay code and input before the
            // adapter is refilled.
            setRechargeAmount(rechargeArr[0].money)
            setPayCode("${getRechargeAmount()}")
            setRechargeInput(rechargeArr[0].type)
            amountAdapter?.apply {
                clearSelection()
                setDatas(rechargeArr)
            }
            // The amount is divided by 100 with integer division, so 650 shows as 6元.
            mBinding.payQuickForCoin.text = "立即支付  (${getRechargeAmount() / 100}元)"
        }
        SpanUtils.with(mBinding.tvRechargeTips)
            .append("充值即代表同意")
            .append("《用户充值协议》")
            .setClickSpan(context.resources.getColor(R.color.colorPrimary), false) {
                AppRouter.routeToWebView(UrlConfig.USER_RECHARGE, context.getString(R.string.app_name))
            }
            .append("，").append(rechargeInfo.tips ?: "").create()
        // The custom-recharge entry is visible only when the server sends a customProduct.
        if (rechargeInfo.customProduct == null){
            coinBinding.customRechargeTv.visibility = View.GONE
        }else{
            coinBinding.customRechargeTv.visibility = View.VISIBLE
        }
    }

    override fun updateChannelButtons() {
        super.updateChannelButtons()
        amountAdapter = RechargeCoinAmountAdapter(context)
        coinBinding.let {
            it.rvRechargeAmountList.layoutManager =
                GridLayoutManager(context, 2)
            it.rvRechargeAmountList.adapter = amountAdapter
        }
    }

    override fun isSubmitAllowed(): Boolean {
        // Quick pay is chosen when the pay type equals the selected index; the second order flag
        // is true when that channel's method string is "2".
        val payByQuickPay = getPayType() == getSelectedIndex()
        val payMethod = if (payByQuickPay) getPayMessage() else getPayMethodName()
        rechargeCoinViewModel.createRechargeOrder(
            payByQuickPay,
            payMethod == "2",
            getRechargeAmount().toInt(),
            getRechargeInput()!!.toInt(),
            isHideBalance(),
            getRechargeMode(),
            isTipVisible(),
            quickPayFlag,
            activityId,
            packId
        )
        // The order request is issued here and submission is always reported as allowed.
        return true
    }

    override fun bindViews() {
        super.bindViews()
        amountAdapter?.setListener(::onAmountSelected)
        coinBinding.customRechargeTv.setDebouncedClick {
            showCustomDialog()
        }
    }

    private fun onAmountSelected(selectId: Long, amount: Long, text: String) {
        setPayCode("$amount")
        setRechargeAmount(amount)
        setRechargeInput(text)
        mBinding.payQuickForCoin.text = "立即支付  (${amount / 100}元)"
    }


    /**
     * The custom dialog is created only on first access through customDialogLazy.
     */
    private val customDialog by customDialogLazy

    companion object {

        fun showRecharge() {
            ThreadUtils.runOnUiThread {
                // If there is no live top activity, nothing is shown.
                val top = getTopActivity().nullIfDead() ?: return@runOnUiThread
                RechargeCoinDialog(top).showPopupWindow()
            }
        }
        /** The recharge dialog, by the name the H5 bridge calls it. */
        fun showDialog() = showRecharge()

        /**
         * Opens an activity-bound recharge with a fixed custom amount, where activity id becomes
         * the remark, pack id the order note, and price the amount.
         */
        fun showActivityRecharge(activityId: String, packId: String, price: String) {
            ThreadUtils.runOnUiThread {
                val top = getTopActivity().nullIfDead() ?: return@runOnUiThread
                ActivityRechargeCoinDialog(top).apply {
                    setUseCustomAmount(true)
                }.apply {
                    setRemark(activityId)
                    setOrderNote(packId)
                    setAmount(price)
                }.showPopupWindow()
            }
        }
    }

}
