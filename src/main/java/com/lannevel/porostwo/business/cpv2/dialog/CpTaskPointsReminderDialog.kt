/*
 * Shows a centred reminder whose title is HTML rendered from the given text. Back press or a tap
 * outside closes it. The confirm button and the background image both close the dialog and then
 * run the confirm callback, while the close button only closes it.
 */
package com.lannevel.porostwo.business.cpv2.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpTaskPointsReminderBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.HtmlUtils
import com.lannevel.porostwo.widgets.setClickListener as clickWithTrigger

class CpTaskPointsReminderDialog(
    context: Context,
    private val desc: String,
    private val onConfirmClick: () -> Unit
) : BaseDialog(context) {

    private lateinit var mBinding: DialogCpTaskPointsReminderBinding

    init {
        setContentView(R.layout.dialog_cp_task_points_reminder)
        setPopupGravity(Gravity.CENTER)
        setBackPressEnable(true)
        setOutSideDismiss(true)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        // The binding is created from the inflated content view here, so it is only usable from
        // this point on.
        mBinding = DialogCpTaskPointsReminderBinding.bind(contentView)
        mBinding.tvTitle.text = HtmlUtils.toSpanned(desc)

        // The dialog is dismissed before the callback runs, so the callback may open another
        // window without this one still on top.
        val handleOnClick = {
            dismiss()
            onConfirmClick()
        }
        mBinding.btnConfirm.clickWithTrigger { handleOnClick() }
        mBinding.bgImageView.clickWithTrigger { handleOnClick() }
        mBinding.btnClose.clickWithTrigger { dismiss() }
    }
}
