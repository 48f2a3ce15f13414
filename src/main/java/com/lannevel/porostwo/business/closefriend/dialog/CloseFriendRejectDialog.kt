/*
 * Centered popup that shows the signed-in user beside a target user, with a main and a sub
 * message. The owner fills it through bindContent, and the close icon dismisses it.
 */
package com.lannevel.porostwo.business.closefriend.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCloseFriendV2RejectBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.widgets.setClickListener

class CloseFriendRejectDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogCloseFriendV2RejectBinding
    private var targetUserId: String? = null

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_close_friend_v2_reject)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // bindContent reads binding, so it must be called only after this has run, or the lateinit
        // access throws.
        binding = DialogCloseFriendV2RejectBinding.bind(contentView)
        binding.ivClose.setClickListener { dismiss() }
    }

    /**
     * 绑定内容（左右头像、左右昵称、主/副文案）
     */
    fun bindContent(
        targetUserId: String?,
        targetAvatarUrl: String?,
        targetNickname: String?,
        rejectMessage: String?,
        bindMessage: String?
    ) {
        this.targetUserId = targetUserId
        // The left side comes from AccountUtil's current user info; if that is null, a null URL
        // and a null nickname are passed on.
        binding.ivAvatarLeft.loadImage(AccountUtil.getUserInfo()?.avatar_url)
        binding.ivAvatarRight.loadImage(targetAvatarUrl)

        val selfNickname = AccountUtil.getUserInfo()?.nick_name
        binding.tvNicknameLeft.text = selfNickname
        binding.tvNicknameRight.text = targetNickname

        // Null or empty messages leave the layout's existing text in place rather than blanking
        // it.
        if (!bindMessage.isNullOrEmpty()) {
            binding.tvMainMsg.text = bindMessage
        }
        if (!rejectMessage.isNullOrEmpty()) {
            binding.tvSubMsg.text = rejectMessage
        }
    }
}
