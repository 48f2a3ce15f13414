/*
 * Shows a centered gift-box card for a friend, with an avatar and either a diamond price or a free
 * tag taken from FriendBoxInfo. The send area dismisses the dialog before invoking
 * sendGiftCallback. The close icon only dismisses.
 */
package com.lannevel.porostwo.business.quickmatch.dialog

import android.content.Context
import android.view.Gravity
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogQuickMatchFriendBoxBinding
import com.lannevel.porostwo.base.BaseBindingDialog
import com.lannevel.porostwo.business.quickmatch.bean.FriendBoxInfo
import com.lannevel.porostwo.utils.loadCroppedWithPlaceholder
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setVisibleOrGone as setVisible

/**
 * 好友礼物盒子弹窗。
 */
class FriendBoxDialog(
    context: Context,
    private val boxInfo: FriendBoxInfo,
    private val sendGiftCallback: () -> Unit
) : BaseBindingDialog<DialogQuickMatchFriendBoxBinding>(context) {

    override fun onPreInit() {
        setPopupGravity(Gravity.CENTER)
    }

    override fun shouldDisableFocus(): Boolean = true

    override fun onShowing() {
        super.onShowing()
        binding.ivClose.setDebouncedClick { dismiss() }
        binding.ivAvatar.loadCroppedWithPlaceholder(boxInfo.userAvatar)
        binding.tvCoin.text = context.getString(R.string.common_diamond_price, boxInfo.coin)
        // free is nullable, so the two checks split three cases: true shows only the free tag,
        // while false or null shows only the price. For example, free = null with coin 50 shows
        // the formatted price of 50 and hides the tag.
        binding.tvCoin.setVisible(boxInfo.free != true)
        binding.ivFreeTag.setVisible(boxInfo.free == true)
        binding.llSend.setDebouncedClick {
            dismiss()
            sendGiftCallback.invoke()
        }
    }
}
