/*
 * Shows one withdraw option with its title, a selected marker and a withdraw icon, all read from
 * the WithdrawListInfo passed to bind. Tapping the view marks that info as selected and reports it
 * to the listener, but the marker on screen changes only on the next bind.
 */
package com.lannevel.porostwo.business.live.tencent.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lannevel.poros.databinding.GuestWithdrawItemViewBinding
import com.lannevel.porostwo.bean.WithdrawListInfo
import com.lannevel.porostwo.widgets.setClickListener as onClick

class GuestWithdrawItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var itemInfo: WithdrawListInfo? = null

    interface OnWithdrawItemListener {
        fun onSelect(info: WithdrawListInfo)
    }
    private var listener : OnWithdrawItemListener? = null

    private val binding = GuestWithdrawItemViewBinding.inflate(LayoutInflater.from(context),
        this,
        true)

    init {
        // Does nothing until bind has supplied a listener; only this item's flag is set, and other
        // items' flags are left as they are.
        onClick {
            if (listener != null) {
                itemInfo?.isSelect = true
                itemInfo?.apply {
                    listener!!.onSelect(this)
                }
            }
        }
    }

    fun bind(itemInfo: WithdrawListInfo, listener: OnWithdrawItemListener) {
        this.listener = listener
        this.itemInfo = itemInfo

        binding.moneyView.text = itemInfo.title

        // A null isSelect or is_withdraw counts as false.
        binding.rootView.isSelected = itemInfo.isSelect == true
        binding.selectIconView.visibility = if (itemInfo.isSelect == true) VISIBLE else GONE
        binding.withdrawIconView.visibility = if (itemInfo.is_withdraw == true) VISIBLE else GONE
    }

}
