/*
 * Shows a red-packet-rain finish notice in the chat list, using the coloured system-message
 * layout. appendContent reads the family red-packet attachment from the message and fills in the
 * header name and avatar. It then writes the notice text and a clickable link into the content
 * view. A click on the link passes the attachment to the listener registered through
 * setOnFinishListener.
 */
package com.lannevel.porostwo.business.live.tencent.adapter.message

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.chat.message.toMsgAttachment
import app.showphoto.ShowPhotoManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.databinding.LiveVoiceItemChatroomColorSystemMsgBinding
import com.lannevel.porostwo.business.family.tencent.attach.FamilyRedPacketRainFinishNotifyMsgAttach
import com.lannevel.porostwo.utils.loadAdaptive

class RedPacketRainFinishHolder(
    parent: ViewGroup,
    view: View = LiveVoiceItemChatroomColorSystemMsgBinding
        .inflate(LayoutInflater.from(parent.context), parent, false).root
) : LiveLantaRenTextMessageHolder(view) {

    private val binding = LiveVoiceItemChatroomColorSystemMsgBinding.bind(view)

    /**
     * While this is null, clicks on the link do nothing.
     */
    private var onFinishListener: ((FamilyRedPacketRainFinishNotifyMsgAttach) -> Unit)? = null

    fun setOnFinishListener(listener: ((FamilyRedPacketRainFinishNotifyMsgAttach) -> Unit)?) {
        onFinishListener = listener
    }

    override fun appendContent(message: JQIMMessage, spanUtils: SpanUtils) {
        // A message carrying any other attachment type gives null here. The notice text is then
        // empty, the avatar falls back to the room id, and clicks are ignored.
        val attach = message.toMsgAttachment() as? FamilyRedPacketRainFinishNotifyMsgAttach
        val attachMsg = SpanUtils.with(binding.messageItemContent)
        val msgExt = attach?.msgExt
        binding.flHead.visibility = View.VISIBLE
        binding.tvNameAndTag.text = getMessageSessionId(message)
        binding.ivHead.loadAdaptive(
            ShowPhotoManager.resolvePhotoUrl(
                getMessageAccount(message),
                resolveAvatarUrl(msgExt?.avatarUrl, message)
            ),
            isBitmap = true
        )
        // SpanUtils.with bound to the TextView applies the built text on create().
        attachMsg
            .append(attach?.content ?: "")
            .setForegroundColor(Color.WHITE)
            .append("  查看手气>>").setClickSpan(ColorUtils.string2Int("#FF10BCFF"), false) {
                // The listener is read when the click happens, so one set after binding still
                // receives clicks.
                attach?.let { onFinishListener?.invoke(it) }
            }
            .create()
    }

    /**
     * A null or empty avatar is replaced by the room id. For example, "" yields
     * getMessageRoomId(message).
     */
    private fun resolveAvatarUrl(avatar: String?, message: JQIMMessage): String? {
        return if (avatar.isNullOrEmpty()) {
            getMessageRoomId(message)
        } else {
            avatar
        }
    }
}
