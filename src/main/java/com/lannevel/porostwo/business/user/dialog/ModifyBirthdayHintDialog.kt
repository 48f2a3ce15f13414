/*
 * Shows a notice in the center of the screen about changing the birthday, with a link to real-name
 * verification. It is set not to close on outside touches, so the close icon and the verification
 * link are the ways out shown here.
 */
package com.lannevel.porostwo.business.user.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogModifyUserBirthdayHintBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.business.setting.RealNameVerifyActivity
import com.lannevel.porostwo.widgets.setClickListener

/**
 * 修改生日提示弹窗
 */
class ModifyBirthdayHintDialog constructor(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogModifyUserBirthdayHintBinding

    init {
        setOutSideTouchable(false)
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_modify_user_birthday_hint)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogModifyUserBirthdayHintBinding.bind(contentView)

        setClickListener(binding.ivClose) {
            dismiss()
        }
        setClickListener(binding.tvGoToAuth) {
            // Closes the notice first, then opens verification with the birthday-change source id.
            dismiss()
            AppRouter.routeToRealNameVerify(RealNameVerifyActivity.Source.ModifyAge.id)
        }
        // Set after super.onViewCreated, so the popup does not take focus and does not need the
        // soft keyboard.
        popupWindow.isFocusable = false
        popupWindow.inputMethodMode = PopupWindow.INPUT_METHOD_NOT_NEEDED
    }
}
