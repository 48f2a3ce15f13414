/*
 * A centered popup that promotes the CP zone privilege. Tapping its button opens UserCpZoneDialog
 * for the signed-in user, closes this popup and records the entrance click. Touching outside or
 * pressing back also closes it, and it does not take focus or bring up the keyboard.
 */
package com.lannevel.porostwo.business.mine.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.poros.databinding.DialogCpZoneEnablePrivilegeBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.mine.UserCpZoneDialog
import com.lannevel.porostwo.widgets.setClickListener
import privilege.PrivilegeTracker

class EnablePrivilegeDialog(context: Context) :
    BaseDialog(context) {
    private lateinit var binding: DialogCpZoneEnablePrivilegeBinding
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogCpZoneEnablePrivilegeBinding.bind(contentView)
        // With focus and the input method turned off, the popup does not pull focus or keyboard
        // input away from the screen underneath.
        popupWindow.isFocusable = false
        popupWindow.inputMethodMode =
            PopupWindow.INPUT_METHOD_NOT_NEEDED
        binding.tvGoOpen.setClickListener() {
            // Opens on the top activity rather than this dialog's context, at 90% of screen
            // height: a 2400 px screen gives 2160 px. The new dialog is shown before this one is
            // dismissed, and the click is tracked last.
            UserCpZoneDialog(
                ActivityUtils.getTopActivity(), AccountUtil.getUserIdOrEmpty()
            ).setHeight((ScreenUtils.getScreenHeight() * 0.9).toInt())
                .showPopupWindow()
            dismiss()
            PrivilegeTracker.trackEntranceClick()
        }
    }

    init {
        setOutSideTouchable(true)
        setOutSideDismiss(true)
        setBackPressEnable(true)
        setPopupGravity(Gravity.CENTER)
        setContentView(
            com.dating.eyeopen.R.layout.dialog_cp_zone_enable_privilege
        )
    }
}
