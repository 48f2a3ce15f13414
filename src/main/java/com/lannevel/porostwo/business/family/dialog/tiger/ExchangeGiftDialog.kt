/*
 * Lets the user pick an exchange quantity from 1 to 99 and shows the total cost, which is unit
 * price times quantity, recalculated on each change. Callers set the price and confirm callback
 * before showing. Confirm passes the chosen count to the callback and then closes. The count is
 * not reset on dismiss, so reopening keeps the last quantity.
 */
package com.lannevel.porostwo.business.family.dialog.tiger

import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogExchangeTigerGiftBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick

class ExchangeGiftDialog(context: Context) : BaseDialog(context) {
    private lateinit var mBinding: DialogExchangeTigerGiftBinding
    /**
     * Stays 0 until setUnitPrice is called, and until then every cost shows 0.
     */
    private var unitPrice = 0
    private var count = 1
    private var confirmCallback:((count:Int)->Unit)? = null

    init {
        setOutSideTouchable(true)
        setOutSideDismiss(true)
        setPopupGravity(Gravity.CENTER)
        setBackPressEnable(false)
        setContentView(R.layout.dialog_exchange_tiger_gift)
    }

    fun setUnitPrice(price:Int) {
        this.unitPrice = price
    }

    fun setConfirmCallback(callback:((count:Int)->Unit)?) {
        this.confirmCallback = callback
    }

    /**
     * Reads mBinding, so onViewCreated must already have run; for example, price 50 with a kept
     * count of 3 shows 150.
     */
    override fun onShowing() {
        super.onShowing()
        mBinding.tvCost.text = (unitPrice * count).toString()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogExchangeTigerGiftBinding.bind(contentView).also {
            it.tvConfirm.setDebouncedClick {
                // The callback runs before dismiss and gets the count at tap time; a null callback
                // just closes.
                confirmCallback?.invoke(count)
                dismiss()

            }

            it.tvAdd.setDebouncedClick {
                // 99 is the inclusive limit; at it, only a toast appears and the count stays.
                if (count >= 99) {
                    ToastUtils.showShort("最大兑换数量99")
                } else {
                    count++
                    val cost = unitPrice * count
                    mBinding.tvNum.text = "${count}"
                    mBinding.tvCost.text = "$cost"
                }
            }

            it.tvMinus.setDebouncedClick {
                // 1 is the floor, so the count never reaches 0.
                if (count <= 1) {
                    ToastUtils.showShort("最小兑换数量1")
                } else {
                    count--
                    val cost = unitPrice * count
                    mBinding.tvNum.text = "${count}"
                    mBinding.tvCost.text = "$cost"
                }
            }

            it.tvCancel.setDebouncedClick {
                dismiss()
            }
        }
    }
}
