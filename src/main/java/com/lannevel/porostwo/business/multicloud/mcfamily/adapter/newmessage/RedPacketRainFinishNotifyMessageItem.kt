/*
 * Shows a notice row with the sender's avatar, the attach content in a fixed dark color and a
 * trailing clickable label. Tapping the label passes the attach to the callback registered via
 * setCallback.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage

import android.content.Context
import android.graphics.Color
import app.chat.message.toBaseAttach
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.databinding.FamilyItemChatroomColorSystemMsgBinding
import com.lannevel.porostwo.business.family.tencent.attach.FamilyRedPacketRainFinishNotifyMsgAttach
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage

class RedPacketRainFinishNotifyMessageItem(context: Context) :
    FamilyMessageViewBaseHolder<FamilyItemChatroomColorSystemMsgBinding>(context) {

    private var callback: ((FamilyRedPacketRainFinishNotifyMsgAttach) -> Unit)? = null

    override fun shouldShowTip(): Boolean {
        return true
    }

    override fun bindContent() {
        val attach = imMessage.toBaseAttach() as FamilyRedPacketRainFinishNotifyMsgAttach
        val builder = SpanUtils.with(contentBinding.messageItemContent)
        contentBinding.ivHead.loadImage(getAvatarUrl())
        // Each setForegroundColor or setClickSpan styles the segment appended just before it. A
        // null content appends an empty segment, so the label still shows.
        builder.append(attach.content ?: "").setForegroundColor(Color.parseColor("#FF181E25"))
            .append("  查看手气>>").setClickSpan(ColorUtils.string2Int("#FF10BCFF"), false) {
                callback?.invoke(attach)

            }
        builder.create()
    }

    /**
     * Only one callback is held: a later call replaces it, and null makes a tap on the label do
     * nothing.
     */
    fun setCallback(callback: ((FamilyRedPacketRainFinishNotifyMsgAttach) -> Unit)?) {
        this.callback = callback
    }
}
