/*
 * Shows a centered prompt that offers a coin pack for cash, with confirm and cancel buttons and an
 * optional original price. The caller registers callbacks with setConfirmAction and
 * setCancelAction. The caller must call bindGiftInfo only after onViewCreated has set binding,
 * because before that it returns without effect. bindGiftInfo also stores the coin amount in
 * giftCoin, which the nested GiftPopupTracker sends with the exposure event in onShowing and with
 * the cancel result event.
 */
package com.lannevel.porostwo.dialog

import analytics.EventReporter
import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogGiftCoinNotEnoughBinding
import com.lannevel.poros.entity.GiftInfo
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 礼物购买金币弹窗
 */
class GiftCoinEnoughDialog(
    context: Context,
) : BaseDialog(context) {

    private var confirmAction: (() -> Unit)? = null
    private var cancelAction: (() -> Unit)? = null
    private lateinit var binding: DialogGiftCoinNotEnoughBinding

    /**
     * Set only by bindGiftInfo, so it stays null in both tracked events if the dialog is shown
     * without that call.
     */
    private var giftCoin: String? = null

    init {
        setOutSideTouchable(true)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setBackPressEnable(false)
        setContentView(R.layout.dialog_gift_coin_not_enough)
    }

    fun setConfirmAction(action: (() -> Unit)?) {
        this.confirmAction = action
    }

    fun setCancelAction(action: (() -> Unit)?) {
        this.cancelAction = action
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogGiftCoinNotEnoughBinding.bind(contentView)
        // Confirm runs the caller's action before dismissing and reports no result event; only the
        // cancel path reports one.
        binding.tvConfirm.setClickListener {
            confirmAction?.invoke()
            dismiss()
        }
        binding.tvCancel.setClickListener {
            cancelAction?.invoke()
            GiftPopupTracker.trackResult("cancel",giftCoin)
            dismiss()
        }
    }

    fun bindGiftInfo(giftInfo: GiftInfo) {
        // If this is called before the views are bound, the gift data is dropped rather than kept,
        // so nothing is filled in later.
        if (this::binding.isInitialized.not()) {
            return
        }
        giftCoin = giftInfo.coin_from_cash
        binding.tvCoinNum.text = "${giftInfo.coin_from_cash}币"
        // A null price is shown as 0.00 rather than failing.
        binding.tvCost.text = "需花费：${formatPrice((giftInfo.cash_cost ?: 0).toDouble())}元"
        binding.tvOriginCost.text = "（原价：${formatPrice((giftInfo.cash_cost_ori ?: 0).toDouble())}元）"
        // The original price and vvLine are shown only when the two raw prices differ; two null
        // prices count as equal and hide both.
        binding.tvOriginCost.visibility =
            if (giftInfo.cash_cost != giftInfo.cash_cost_ori) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.vvLine.visibility =
            if (giftInfo.cash_cost == giftInfo.cash_cost_ori) View.GONE else View.VISIBLE
    }


    /**
     * 格式化价格(分->元）
     */
    private fun formatPrice(price: Double): String {
        // Divides cents by 100 and rounds half up to two places: 1999 gives 19.99, 5 gives 0.05
        // and 0 gives 0.00.
        return BigDecimal(price / 100).setScale(2, RoundingMode.HALF_UP).toString()
    }

    object GiftPopupTracker {

        fun trackExposure(gift_coin: String?) {
            val map = hashMapOf<String, String?>()
            map["gift_coin"] = gift_coin
            EventReporter.reportEventWithParams(
                "pro_b_balance_buy_gift_popup_exposure",
                map
            )
        }

        /**
         * 用户结果
         * @sa pro_b_balance_buy_gift_popup_result
         * @param result 用户结果，如：cancel取消
         */
        fun trackResult(result: String?, gift_coin: String?) {
            val map = hashMapOf<String, String?>()
            map["result"] = result
            map["gift_coin"] = gift_coin
            EventReporter.reportEventWithParams(
                "pro_b_balance_buy_gift_popup_result",
                map
            )
        }
    }

    override fun onShowing() {
        super.onShowing()
        GiftPopupTracker.trackExposure(giftCoin)
    }
}
