/*
 * Shows a centred popup after a report succeeds; outside touches and back presses do not close it,
 * and its confirm button finishes the hosting activity.
 */
package com.lannevel.porostwo.business.report

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogReportUserSuccessBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener
import app.media.utils.AppUtils

class ReportSuccessDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogReportUserSuccessBinding

    init {
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_report_user_success)
        // binding is only assigned in onViewCreated, so this line depends on setContentView having
        // already triggered that callback; otherwise the lateinit access throws.
        binding.tvConfirm.setClickListener { onConfirmClick(context, it) }
        // The popup does not take focus, and INPUT_METHOD_NOT_NEEDED keeps the soft keyboard from
        // being tied to it.
        popupWindow.isFocusable = false//设置非阻塞
        popupWindow.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
    }

    private fun onConfirmClick(context: Context, view: View) {
        AppUtils.finishActivity(context)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogReportUserSuccessBinding.bind(contentView)
    }

}
