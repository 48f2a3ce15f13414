/*
 * Centered dialog that shows the signed-in user and a partner side by side, with an optional emoji
 * between them. bindSuccessInfo fills the views and records the partner id. The sub-message
 * handler set up in onViewCreated checks that id before opening the CP zone, and both clickable
 * views dismiss the dialog.
 */
package com.lannevel.porostwo.business.cpv2.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpV2SuccessBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadEmoji
import com.lannevel.porostwo.widgets.setClickListener as throttleClick
import lanvano.LanvaNoHelper

class CpV2SuccessDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogCpV2SuccessBinding
    private var partnerId: String? = null

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_cp_v2_success)
    }

    fun bindSuccessInfo(
        targetUserId: String?,
        avatarUrl: String?,
        nickName: String?,
        emojiUrl: String?
    ) {
        partnerId = targetUserId
        
        binding.ivAvatarLeft.loadAdaptive(AccountUtil.getUserInfo()?.avatar_url)
        binding.ivAvatarRight.loadAdaptive(avatarUrl)
        
        binding.tvNicknameLeft.text = AccountUtil.getUserInfo()?.nick_name
        binding.tvNicknameRight.text = nickName
        
        // Without an emoji URL, the center image keeps whatever the layout gives it.
        if (!emojiUrl.isNullOrEmpty()) {
            binding.ivCenterEmoji.loadEmoji(emojiUrl)
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogCpV2SuccessBinding.bind(contentView)
        binding.ivClose.throttleClick { dismiss() }
        binding.tvSubMsg.throttleClick {
            // partnerId stays null until bindSuccessInfo runs with a non-null id, so a tap before
            // that only dismisses the dialog.
            if (partnerId != null) {
                LanvaNoHelper.showCpZone(true)
            }
            dismiss()
        }
    }
}
