/*
 * Shows the outcome of a red-packet rain in a centred popup: the sender's name and avatar, plus
 * either the coins won or a consolation line. The layout is set in init, but binding is only
 * created in onViewCreated, so setInfo and showResult must run after that callback or the lateinit
 * access throws.
 */
package com.lannevel.porostwo.business.live.party.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogPartyRedResultBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.RedPacketRainResult
import com.lannevel.porostwo.nim.attachmentv2.group.PartyRoomRedRainAttachment
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.widgets.setClickListener

class PartyRedPacketResultDialog(context: Context) : BaseDialog(context) {
    private lateinit var binding: DialogPartyRedResultBinding

    init {
        setPopupGravity(Gravity.CENTER)
        initLifeCycle()
        setContentView(R.layout.dialog_party_red_result)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    fun setInfo(content: String?) {
        // A null content hides the info line; an empty string still shows it, with blank text.
        binding.tvInfo.isVisible = content != null
        content?.let {
            binding.tvInfo.text = it
        }
    }


    @SuppressLint("SetTextI18n")
    fun showResult(result: RedPacketRainResult, attach: PartyRoomRedRainAttachment) {
        binding.tvName.text = "${attach.nickName}的红包雨"
        binding.ivAvatar.loadAdaptive(attach.avatarUrl)
        // Null, empty and "0" all count as a miss and show the consolation text. A value such as
        // "50" takes the else branch and is shown as-is in tvGiftMoney.
        if (result.gift_coins.isNullOrEmpty() || result.gift_coins == "0") {
            binding.tvDesc.isVisible = true
            binding.tvGiftMoney.isVisible = false
            binding.tvGiftName.isVisible = false
            binding.tvTitle.text = "很遗憾"
            binding.tvDesc.text = "您与红包擦肩而过"
        } else {
            binding.tvDesc.isVisible = false
            binding.tvGiftMoney.isVisible = true
            binding.tvGiftName.isVisible = true
            binding.tvTitle.text = "恭喜获得"
            binding.tvGiftMoney.text = result.gift_coins
        }

    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogPartyRedResultBinding.bind(contentView)
        // Binding the close button here rather than in init is needed because the binding does not
        // exist until this point.
        binding.ivClose.setClickListener(this::onCloseClick)
    }
}
