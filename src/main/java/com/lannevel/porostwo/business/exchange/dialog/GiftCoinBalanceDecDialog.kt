/*
 * Shows a centred notice popup. An outside touch or its confirm button closes it, but a back press
 * does not. onViewCreated binds the layout and wires the confirm button to dismiss.
 */
package com.lannevel.porostwo.business.exchange.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogExchangeGiftCoinBalanceDecBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener

class GiftCoinBalanceDecDialog(context: Context) : BaseDialog(context) {

    private lateinit var mBinding: DialogExchangeGiftCoinBalanceDecBinding


    init {
        setOutSideTouchable(true)
        setOutSideDismiss(true)
        setPopupGravity(Gravity.CENTER)
        setBackPressEnable(false)
        setContentView(R.layout.dialog_exchange_gift_coin_balance_dec)
    }


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogExchangeGiftCoinBalanceDecBinding.bind(contentView)
        // Confirm only closes the popup; this dialog takes no callback or data.
        mBinding.tvConfirm.setClickListener(::onConfirmClick)
    }

    private fun onConfirmClick(view: View) {
        dismiss()
    }


}
