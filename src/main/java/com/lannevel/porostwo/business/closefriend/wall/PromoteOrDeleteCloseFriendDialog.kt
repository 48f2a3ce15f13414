/*
 * Shows a centered confirmation dialog for promoting or deleting a close-friend relation between
 * the signed-in user and a target user. onViewCreated assigns the view binding and wires both
 * buttons. bindParams fills the views and stores the confirm callback; it reads the lateinit
 * binding, so it must run after onViewCreated.
 */
package com.lannevel.porostwo.business.closefriend.wall

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogPromoteOrDeleteCloseFriendBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.closefriend.CloseFriendUtil
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadPlaceholderImage
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.setClickListener

class PromoteOrDeleteCloseFriendDialog(context: Context) : BaseDialog(context) {
    private lateinit var binding: DialogPromoteOrDeleteCloseFriendBinding
    private var onConfirmListener: (() -> Unit)? = null

    init {
        setBackgroundColor(Color.parseColor("#B3000000"))
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_promote_or_delete_close_friend)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogPromoteOrDeleteCloseFriendBinding.bind(contentView)

        binding.tvCancel.setClickListener {
            dismiss()
        }

        // Dismisses before running the callback; if bindParams never set one, confirming only
        // closes the dialog.
        binding.tvConfirm.setDebouncedClick {
            dismiss()
            onConfirmListener?.invoke()
        }
    }

    fun bindParams(params: PromoteOrDeleteCloseFriendParams, onConfirm: (() -> Unit)?) {
        onConfirmListener = onConfirm
        // Only the promote case restyles the confirm button and tip text; for a delete, the
        // layout's own text, background and tip style stay as inflated.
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
        // The current user's avatar and nickname come from AccountUtil; when no user info is
        // available, null is passed to both.
        binding.avatar.loadImage(AccountUtil.getUserInfo()?.avatar_url)
        binding.tvName.text = AccountUtil.getUserInfo()?.nick_name

        // Hands over both the image view and the PAG view with the icon source and its type, so
        // the utility decides how the icon is shown.
        CloseFriendUtil.showImageOrPag(
            binding.ivIcon,
            binding.pagIcon,
            params.relationIcon,
            params.relationIconType
        )
        binding.ivTag.loadPlaceholderImage(params.relationTagUrl)
        binding.tvTips.text = params.tips
    }
}
