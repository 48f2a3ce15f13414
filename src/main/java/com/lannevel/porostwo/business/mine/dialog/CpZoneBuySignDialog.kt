/*
 * Lets the user pick how many make-up sign cards to buy and shows the coin cost. Every count
 * change goes through changeCount, which keeps the count at 1 or more, swaps the minus icon and
 * rewrites the cost line. setUnitPrice reuses changeCount to refresh the cost. The buy button
 * hands the final count to the listener and then closes.
 */
package com.lannevel.porostwo.business.mine.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.CpZoneBuySignDialogBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener

class CpZoneBuySignDialog(context: Context) : BaseDialog(context) {
    init {
        setPopupGravity(Gravity.CENTER)
        useShortLifeCycle()
        setContentView(R.layout.cp_zone_buy_sign_dialog)
    }

    private lateinit var mBinding: CpZoneBuySignDialogBinding
    private var onBuyListener: ((Int) -> Unit)? = null
    private var count = 1

    /**
     * Stays 0 until setUnitPrice is called, so the cost first shows 0.
     */
    private var unitPrice = 0

    fun setOnBuyListener(listener: ((Int) -> Unit)?) {
        onBuyListener = listener
    }

    fun changeCount(delta: Int) {
        count += delta
        // Only reached by stepping down from 1: the count goes back to 1 and the minus icon
        // switches to its inactive image.
        if (count == 0) {
            count = 1
            mBinding.tvNum.text = count.toString()
            mBinding.ivDel.setImageResource(R.drawable.cp_zone_buy_sign_del_none)
        } else {
            mBinding.ivDel.setImageResource(R.drawable.cp_zone_buy_sign_del)
            mBinding.tvNum.text = count.toString()
        }

        // Example: a unit price of 30 and a count of 3 give 90. create() writes the text and coin
        // image into tvCost.
        val cost = unitPrice * count
        val span =
            SpanUtils.with(mBinding.tvCost).append("消耗").appendImage(R.mipmap.ic_coin)
                .append(cost.toString())
        span.create()
    }

    fun setUnitPrice(price: Int) {
        // changeCount(0) keeps the count and only refreshes the cost. It needs mBinding, so call
        // it after the view is created.
        unitPrice = price
        changeCount(0)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = CpZoneBuySignDialogBinding.bind(contentView)

        changeCount(0)

        mBinding.ivAdd.setClickListener {
            changeCount(1)
        }

        mBinding.ivDel.setClickListener {
            changeCount(-1)
        }

        mBinding.ivClose.setClickListener {
            dismiss()
        }

        mBinding.tvBuy.setClickListener {
            onBuyListener?.invoke(count)
            dismiss()
        }
    }


}
