/*
 * Centered dialog that shows the signed-in user's avatar and nickname, read from AccountUtil,
 * beside another user's, with optional main and sub messages. The close icon dismisses it through
 * a throttled click. Views are bound in onViewCreated, so bindRejectInfo has to run after that.
 */
package com.lannevel.porostwo.business.cpv2.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpV2RejectBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.widgets.setClickListener as throttleClick

class CpV2RejectDialog(context: Context) : BaseDialog(context) {

    private lateinit var binding: DialogCpV2RejectBinding
    private var partnerId: String? = null

    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_cp_v2_reject)
    }

    fun bindRejectInfo(
        targetUserId: String?,
        avatarUrl: String?,
        nickName: String?,
        subMsg: String?,
        mainMsg: String?
    ) {
        partnerId = targetUserId

        binding.ivAvatarLeft.loadAdaptive(AccountUtil.getUserInfo()?.avatar_url)
        binding.ivAvatarRight.loadAdaptive(avatarUrl)

        binding.tvNicknameLeft.text = AccountUtil.getUserInfo()?.nick_name
        binding.tvNicknameRight.text = nickName

        // A null or empty message leaves the text the layout already holds, so a caller can pass
        // only one of the two.
        if (!mainMsg.isNullOrEmpty()) {
            binding.tvMainMsg.text = mainMsg
        }
        if (!subMsg.isNullOrEmpty()) {
            binding.tvSubMsg.text = subMsg
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // This is the only place binding is assigned, and because it is lateinit, any use before
        // this point throws.
        binding = DialogCpV2RejectBinding.bind(contentView)
        binding.ivClose.throttleClick { dismiss() }
    }
}
