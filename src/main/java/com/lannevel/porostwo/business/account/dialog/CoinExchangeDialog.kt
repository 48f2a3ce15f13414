/*
 * Centered dialog, not closable by outside touches, that shows the gift coin value and offers to
 * exchange it. Each time the dialog is shown it asks the view model for fresh exchange info, and
 * the observer set up in onViewCreated writes the coin value into tvCoin. Dismissing clears that
 * text so a reopened dialog does not briefly show the old value. The exchange button sends the
 * request and closes at once, without waiting for the result.
 */
package com.lannevel.porostwo.business.account.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCoinExchangeBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.GiftCoinExchangeInfo
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.base.ext.lazyNone
import app.gift.refund.GiftRefundViewModel

class CoinExchangeDialog(context: Context) : BaseDialog(context) {

    /**
     * Created lazily through createViewModel on first access.
     */
    val viewModel: GiftRefundViewModel by lazyNone { createViewModel(GiftRefundViewModel::class.java) }
    private lateinit var mBinding: DialogCoinExchangeBinding

    init {
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_coin_exchange)
    }

    /**
     * 获取金币兑换信息
     */
    private fun loadCoinInfo() {
        viewModel.loadGiftCoinExchange()
    }

    /**
     * 绑定视图
     */
    private fun bindViews() {
        // This runs from onViewCreated, so mBinding is set before onDismiss clears the coin text.
        mBinding = DialogCoinExchangeBinding.bind(contentView)
        mBinding.tvCancel.setDebouncedClick {
            dismiss()
        }
        mBinding.tvExchangeCoin.setDebouncedClick {
            // The dialog dismisses right after starting the request, so any result of the exchange
            // is not shown here.
            viewModel.exchangeCoins(0, true)
            dismiss()
        }
    }

    private fun updateCoinInfo(info: GiftCoinExchangeInfo) {
        mBinding.tvCoin.text = info.coin
    }

    private fun observeCoinInfo() {
        viewModel.giftCoinExchangeData().observe(this) {
            updateCoinInfo(it)
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        mBinding.tvCoin.text = ""
    }

    override fun onShowing() {
        super.onShowing()
        // Info is reloaded on every showing rather than once, so each opening reflects the current
        // value.
        loadCoinInfo()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        bindViews()
        observeCoinInfo()
    }
}
