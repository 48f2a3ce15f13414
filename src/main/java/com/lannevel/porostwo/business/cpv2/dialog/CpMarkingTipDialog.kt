/*
 * Shows a tip bubble on a transparent background, placed next to an anchor view rather than
 * centered. The layout is bound in onViewCreated, and the text is then supplied through setTip.
 */
package com.lannevel.porostwo.business.cpv2.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpMarkingTipBinding
import com.lannevel.porostwo.base.BaseDialog
import razerdp.basepopup.BasePopupWindow

/**
 * 标记提示气泡，贴靠锚点显示
 */
class CpMarkingTipDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogCpMarkingTipBinding

    init {
        setPopupGravityMode(
            BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE,
            BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR
        )
        // With the anchor-relative gravity modes above, END and BOTTOM place the bubble against
        // the anchor's end side and lower edge.
        setPopupGravity(Gravity.END or Gravity.BOTTOM)
        useShortLifeCycle()
        setBackgroundColor(Color.parseColor("#00000000"))
        setContentView(R.layout.dialog_cp_marking_tip)
    }

    /**
     * Writes to the lateinit binding, so calling it before onViewCreated has run throws.
     */
    fun setTip(tip: String?) {
        binding.tvTip.text = tip
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogCpMarkingTipBinding.bind(contentView)
    }
}
