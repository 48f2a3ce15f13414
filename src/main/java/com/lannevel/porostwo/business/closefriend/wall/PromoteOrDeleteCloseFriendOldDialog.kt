/*
 * Shows the older variant of the close-friend promote-or-delete confirmation, with the same popup
 * setup, button handling and call order as PromoteOrDeleteCloseFriendDialog. It differs only in
 * its layout and in bindParams. The relation icon always loads as a plain image and
 * relationIconType is ignored, while the relation tag text gets its own view.
 */
package com.lannevel.porostwo.business.closefriend.wall

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogPromoteOrDeleteCloseFriendOldBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadPlaceholderImage
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.setClickListener

class PromoteOrDeleteCloseFriendOldDialog(context: Context) : BaseDialog(context) {
    private lateinit var binding: DialogPromoteOrDeleteCloseFriendOldBinding
    /**
     * Replaced on each bindParams call; cancel never invokes it.
     */
    private var onConfirmListener: (() -> Unit)? = null

    init {
        setBackgroundColor(Color.parseColor("#B3000000"))
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_promote_or_delete_close_friend_old)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogPromoteOrDeleteCloseFriendOldBinding.bind(contentView)

        binding.tvCancel.setClickListener {
            dismiss()
        }

        // The dialog closes first, then the stored callback runs, if any.
        binding.tvConfirm.setDebouncedClick {
            dismiss()
            onConfirmListener?.invoke()
        }
    }

    fun bindParams(params: PromoteOrDeleteCloseFriendParams, onConfirm: (() -> Unit)?) {
        onConfirmListener = onConfirm
        // Delete mode keeps the inflated confirm text, background and tip style; only promote mode
        // changes them, setting the tip text size to 12.
        if (!params.isDelete) {
            binding.tvConfirm.text = context.getString(R.string.promote)
            binding.tvConfirm.background =
                ResourcesCompat.getDrawable(context.resources, R.drawable.bg_accent_rect_30, null)
            binding.tvTips.setTextColor(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.colorTextLevel1,
                    null
                )
            )
            binding.tvTips.textSize = 12f
        }
        binding.targetUserAvatar.loadImage(params.targetUserAvatar)
        binding.tvTargetUserName.text = params.targetUserName
        // getUserInfo is called once per line and its result is nullable, so a missing user leaves
        // a null avatar source and nickname.
        binding.avatar.loadImage(AccountUtil.getUserInfo()?.avatar_url)
        binding.tvName.text = AccountUtil.getUserInfo()?.nick_name

        binding.ivIcon.loadPlaceholderImage(params.relationIcon)
        binding.ivTag.loadPlaceholderImage(params.relationTagUrl)
        binding.tvTag.text = params.relationTagText
        binding.tvTips.text = params.tips
    }
}
