/*
 * Centered notice that the other side has placed an order. It shows the round count from a
 * WZPlaceOrderAttachment next to the game icon, and its one button dismisses it.
 */
package com.lannevel.porostwo.business.live.game.partner.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogPartnerPlaceOrderBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.nim.attachmentv2.p2p.system.WZPlaceOrderAttachment
import com.lannevel.porostwo.widgets.setClickListener

class PartnerPlaceOrderDialog(context: Context) : BaseDialog(context) {
    private lateinit var mBinding: DialogPartnerPlaceOrderBinding

    init {
        setPopupGravity(Gravity.CENTER)
        useShortLifeCycle()
        setContentView(R.layout.dialog_partner_place_order)
    }

    /**
     * This reads mBinding from onViewCreated, so call it once the content view is bound.
     * setForegroundColor applies to the last appended segment, so only the round count text is
     * tinted.
     */
    fun bind(data: WZPlaceOrderAttachment) {
        SpanUtils.with(mBinding.tvTitle)
            .append("对方已下单")
            .appendImage(R.mipmap.icon_partner_game_wz, 2)
            .append("${data.order_num}局")
            .setForegroundColor(Color.parseColor("#FFFD89"))
            .create()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogPartnerPlaceOrderBinding.bind(contentView)
        mBinding.btnKnown.setClickListener { onKnownClick(it) }
    }

    companion object {
        private fun PartnerPlaceOrderDialog.onKnownClick(view: View) {
            dismiss()
        }
    }
}
