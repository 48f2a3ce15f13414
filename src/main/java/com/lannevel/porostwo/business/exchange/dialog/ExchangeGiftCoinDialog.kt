/*
 * Shows a centred popup that confirms buying a gift-coin package. Outside touches and back presses
 * do not close it, so it is meant to close through its buttons. onViewCreated binds the layout and
 * wires both buttons. bindGiftItem fills in the texts and stores the amount. It has an effect only
 * after that binding exists. Confirm runs the callback given to setOnConfirmListener, and cancel
 * reports a "cancel" result with the stored amount; both then close the popup.
 */
package com.lannevel.porostwo.business.exchange.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogExchangeGiftCoinBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.BalanceGiftItem
import com.lannevel.porostwo.business.exchange.ExchangeGiftCoinActivity
import com.lannevel.porostwo.utils.loadRounded
import com.lannevel.porostwo.widgets.setClickListener

class ExchangeGiftCoinDialog(context: Context) : BaseDialog(context) {

    private var confirmCallback: (() -> Unit)? = null

    private lateinit var mBinding: DialogExchangeGiftCoinBinding

    /**
     * Used only for cancel tracking; it stays null if bindGiftItem ran before the layout was
     * bound.
     */
    private var giftCoinAmount: String? = null

    init {
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setBackPressEnable(false)
        setContentView(R.layout.dialog_exchange_gift_coin)
    }

    fun bindGiftItem(giftBean: BalanceGiftItem) {
        // The content view has not been created yet
        if (!::mBinding.isInitialized) return
        mBinding.apply {
            giftCoinAmount = giftBean.giftCoinAmount
            ivTitle.loadRounded(giftBean.icon)
            tvCoinNum.text = "${giftBean.giftCoinAmount}礼物币"
            tvCost.text = "需花费：${giftBean.cost}元"
            tvOriginCost.text = "（原价：${giftBean.listPrice}元）"
            // With cost "6" and list price "8", the original price and the line show; equal values
            // hide both.
            tvOriginCost.isGone = giftBean.cost == giftBean.listPrice
            vvLine.isVisible = giftBean.cost != giftBean.listPrice
        }
    }

    fun setOnConfirmListener(callback: (() -> Unit)?) {
        confirmCallback = callback
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogExchangeGiftCoinBinding.bind(contentView)
        mBinding.tvConfirm.setClickListener(::onConfirmClick)
        mBinding.tvCancel.setClickListener(::onCancelClick)
    }

    private fun onConfirmClick(view: View) {
        // Runs before dismiss; with no listener set, confirming only closes the popup.
        confirmCallback?.invoke()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        ExchangeGiftCoinActivity.GiftCoinTracker.trackResult("cancel", giftCoinAmount)
        dismiss()
    }


}
