/*
 * Renders the notice that a red-packet rain has ended: it loads the sender avatar into the header
 * and builds the text from the attachment content plus a clickable link. Tapping the link passes
 * the attachment to the callback registered through setCallback.
 */
package com.lannevel.porostwo.business.family.tencent.adapter.message

import android.content.Context
import android.graphics.Color

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.databinding.FamilyItemChatroomColorSystemMsgBinding
import com.lannevel.porostwo.business.family.tencent.attach.FamilyRedPacketRainFinishNotifyMsgAttach
import com.lannevel.porostwo.utils.loadAdaptive

import app.chat.message.toBaseAttach

class RedPacketRainFinishNotifyMessageItem(context: Context) :
    FamilyMessageViewBaseHolder<FamilyItemChatroomColorSystemMsgBinding>(context) {

    /**
     * Stays null until setCallback is called; while it is null, taps on the link are ignored.
     */
    private var callback: ((FamilyRedPacketRainFinishNotifyMsgAttach) -> Unit)? = null

    override fun bindData() {
        val attach: FamilyRedPacketRainFinishNotifyMsgAttach =
            message.toBaseAttach() as FamilyRedPacketRainFinishNotifyMsgAttach
        val stringBuilder = SpanUtils.with(binding.messageItemContent)
        binding.ivHead.loadAdaptive(senderAvatar)
        // A null content becomes an empty segment, so only the link text is shown.
        stringBuilder.append(attach.content ?: "")
        // This colour applies only to the content segment appended just before it.
        stringBuilder.setForegroundColor(Color.parseColor("#FF181E25"))
        // The link is appended as its own segment and given a click span without underline, so
        // only that text reacts to taps.
        stringBuilder.append("  查看手气>>").setClickSpan(ColorUtils.string2Int("#FF10BCFF"), false) {
            callback?.invoke(attach)
        }
        // create() puts the combined spans into messageItemContent.
        stringBuilder.create()
    }

    override fun shouldShowAvatar(): Boolean {
        return true
    }

    /**
     * Passing null removes a previous callback.
     */
    fun setCallback(d: ((FamilyRedPacketRainFinishNotifyMsgAttach) -> Unit)?) {
        callback = d
    }
}
