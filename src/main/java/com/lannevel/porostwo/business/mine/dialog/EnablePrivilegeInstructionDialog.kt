/*
 * A centered, unfocusable instruction popup about enabling the CP zone privilege, which its close
 * icon dismisses.
 */
package com.lannevel.porostwo.business.mine.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import com.lannevel.poros.databinding.DialogCpZoneEnablePrivilegeInstructionBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.setClickListener

class EnablePrivilegeInstructionDialog(context: Context) :
    BaseDialog(context) {

    private lateinit var binding: DialogCpZoneEnablePrivilegeInstructionBinding
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding =
            DialogCpZoneEnablePrivilegeInstructionBinding.bind(contentView)
        binding.ivClose.setClickListener() {
            dismiss()
        }
        popupWindow.isFocusable = false
        popupWindow.inputMethodMode =
            PopupWindow.INPUT_METHOD_NOT_NEEDED
    }

    init {
        // With outside dismissal off, taps around the popup leave it open, so the close icon is
        // the way out.
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(
            com.dating.eyeopen.R.layout.dialog_cp_zone_enable_privilege_instruction
        )
    }
}
