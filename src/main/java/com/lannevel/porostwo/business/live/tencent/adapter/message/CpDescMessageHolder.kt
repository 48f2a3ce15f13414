/*
 * Shows a message whose attachment carries a CP description as a plain text bubble. On each
 * appendContent call it resets the margins and background and then sets the text, without using
 * the SpanUtils it is given.
 */
package com.lannevel.porostwo.business.live.tencent.adapter.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import app.chat.message.toMsgAttachment
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemFamilyTextCpDescViewBinding
import com.lannevel.porostwo.business.txfamilychannel.immessage.CPDescTipsAttachment

class CpDescMessageHolder(
    parent: ViewGroup,
    view: View = ItemFamilyTextCpDescViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        .root
) : LiveLantaRenTextMessageHolder(view) {
    private val binding: ItemFamilyTextCpDescViewBinding = ItemFamilyTextCpDescViewBinding.bind(view)

    override fun appendContent(message: JQIMMessage, span: SpanUtils) {
        (binding.root.layoutParams as? MarginLayoutParams)?.leftMargin = SizeUtils.dp2px(15f)
        (binding.root.layoutParams as? MarginLayoutParams)?.topMargin = SizeUtils.dp2px(8f)
        binding.contentBgView.setBackgroundResource(R.drawable.liveroom_roomid_bg1)
        val attachment = message.toMsgAttachment() as? CPDescTipsAttachment
        // If the attachment is not a CPDescTipsAttachment or its cpDesc is null, the text becomes
        // empty, so text set by an earlier bind of this view does not remain.
        binding.contentTv.text = attachment?.cpDesc ?: ""
    }
}
