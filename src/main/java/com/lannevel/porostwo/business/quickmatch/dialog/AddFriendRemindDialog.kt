/*
 * Shows a centered prompt asking whether to send contact details to a matched user, with the
 * avatar and name taken from the passed UserInfo. The confirm button dismisses the dialog and then
 * runs addFriendCallback. Cancel only dismisses.
 */
package com.lannevel.porostwo.business.quickmatch.dialog

import android.content.Context
import android.view.Gravity
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogQuickMatchAddFriendBinding
import com.lannevel.porostwo.base.BaseBindingDialog
import com.lannevel.porostwo.business.quickmatch.QuickMatchRoundManger
import com.lannevel.porostwo.business.quickmatch.bean.QuickMatchRoomInfo
import com.lannevel.porostwo.utils.loadCroppedWithPlaceholder
import com.lannevel.porostwo.utils.setDebouncedClick

/**
 * 加好友弹窗。
 */
class AddFriendRemindDialog(
    context: Context,
    private val user: QuickMatchRoomInfo.UserInfo,
    private val friendName: String?,
    private val addFriendCallback: () -> Unit
) : BaseBindingDialog<DialogQuickMatchAddFriendBinding>(context) {

    override fun onPreInit() {
        setPopupGravity(Gravity.CENTER)
        // Back press and outside taps are turned off, so the two buttons wired in onShowing are
        // the ways out that this class sets up.
        setBackPressEnable(false)
        setOutSideTouchable(false)
        setOutSideDismiss(false)
    }

    override fun shouldDisableFocus(): Boolean = true

    override fun onShowing() {
        super.onShowing()
        // With rounds enabled, the label is the diamond-priced string formatted with friendName.
        // Otherwise it is a fixed free string that takes no argument.
        binding.tvLightUp.text = if (QuickMatchRoundManger.isRoundEnabled()) {
            context.getString(R.string.quick_match_diamond_send_contact_suffix, friendName)
        } else {
            context.getString(R.string.quick_match_free_send_contact)
        }
        binding.tvTitle.text = context.getString(R.string.quick_match_send_contact_title, user.userName)
        binding.ivAvatar.loadCroppedWithPlaceholder(user.userAvatar)
        binding.tvLightUp.setDebouncedClick {
            dismiss()
            addFriendCallback.invoke()
        }
        binding.tvCancel.setDebouncedClick { dismiss() }
    }
}
