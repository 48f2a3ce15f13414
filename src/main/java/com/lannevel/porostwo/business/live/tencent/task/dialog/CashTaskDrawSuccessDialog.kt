/*
 * Shows a centered, modal popup that displays a whole-number amount followed by 元 and reports an
 * exposure event each time it shows. The constructor fixes the popup behavior, onViewCreated binds
 * the layout and fills in the amount, and the confirm button closes it.
 */
package com.lannevel.porostwo.business.live.tencent.task.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import analytics.EventReporter
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCashTaskDrawedBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.HtmlUtils
import com.lannevel.porostwo.widgets.setClickListener

class CashTaskDrawSuccessDialog(context: Context, private val money: Int) : BaseDialog(context) {

    private lateinit var binding: DialogCashTaskDrawedBinding

    init {
        // Outside taps, outside dismissal and back press are all disabled, so this class closes
        // the popup only from btnSure.
        this.setOutSideTouchable(false)
        this.setOutSideDismiss(false)
        this.setBackPressEnable(false)
        this.setBackgroundColor(Color.parseColor("#99000000"))
        this.setPopupGravity(Gravity.CENTER)
        this.setContentView(R.layout.dialog_cash_task_drawed)
    }

    private fun dismissDialog(v: View) {
        dismiss()
    }

    override fun onShowing() {
        super.onShowing()
        EventReporter.reportEventNoParams("B_new_female_task_get_success_expose")
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogCashTaskDrawedBinding.bind(contentView)
        // The amount is wrapped in red, bold markup, and the custom textSize20 tag goes to
        // HtmlUtils as is. For example, money 5 renders as a large red 5 followed by 元.
        binding.tvSubTitle.text = HtmlUtils.toSpanned("<font color=\"#FB5555\"><b><textSize20>${money}</textSize20></b></font>元")

        binding.btnSure.setClickListener {
            dismissDialog(it)
        }

    }
}
