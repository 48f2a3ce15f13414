/*
 * Centered confirmation dialog for buying a gift pack. setCoinInfo fills the price line, the close
 * icon only dismisses, and the buy button dismisses and then runs the callback given to
 * setBuyCallback.
 */
package com.lannevel.porostwo.business.main.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogActiveBuyConfirmBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener

class ActiveBuyConfirmDialog(context: Context): BaseDialog(context) {
    private lateinit var mBinding: DialogActiveBuyConfirmBinding

    private var buyCallback: (() -> Unit)? = null

    init {
        setPopupGravity(Gravity.CENTER)
        useShortLifeCycle()
        setContentView(R.layout.dialog_active_buy_confirm)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogActiveBuyConfirmBinding.bind(contentView)

        mBinding.ivClose.setClickListener(::onCloseClick)
        mBinding.btBuy.setClickListener(::onBuyClick)
    }

    fun setBuyCallback(callback: (() -> Unit)?) {
        buyCallback = callback
    }

    /**
     * Call this only after onViewCreated has assigned mBinding; reading it earlier throws. The
     * info text is placed before a fixed purchase phrase.
     */
    @SuppressLint("SetTextI18n")
    fun setCoinInfo(info: String) {
        mBinding.tvCoinInfo.text = "${info} 购买感恩礼包"
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onBuyClick(view: View) {
        // With no callback set, the buy button only dismisses.
        dismiss()
        buyCallback?.invoke()
    }
}
