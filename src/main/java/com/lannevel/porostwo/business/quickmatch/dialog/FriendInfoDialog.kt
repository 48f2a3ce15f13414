/*
 * Displays a user's avatar and name in a dialog anchored to the bottom, with no buttons or
 * callbacks. It does not override shouldDisableFocus, so it keeps the base class's focus behavior,
 * unlike the centered quick-match dialogs.
 */
package com.lannevel.porostwo.business.quickmatch.dialog

import android.content.Context
import android.view.Gravity
import com.lannevel.poros.databinding.DialogQuickMatchFriendInfoBinding
import com.lannevel.porostwo.base.BaseBindingDialog
import com.lannevel.porostwo.business.quickmatch.bean.QuickMatchRoomInfo
import com.lannevel.porostwo.utils.loadCroppedWithPlaceholder

/**
 * 用户信息弹窗。
 */
class FriendInfoDialog(
    context: Context,
    private val user: QuickMatchRoomInfo.UserInfo
) : BaseBindingDialog<DialogQuickMatchFriendInfoBinding>(context) {

    override fun onPreInit() {
        setPopupGravity(Gravity.BOTTOM)
    }

    override fun onShowing() {
        super.onShowing()
        binding.ivAvatar.loadCroppedWithPlaceholder(user.userAvatar)
        binding.tvName.text = user.userName
    }
}
