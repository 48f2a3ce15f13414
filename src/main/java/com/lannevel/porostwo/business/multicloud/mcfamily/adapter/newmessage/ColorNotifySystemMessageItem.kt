/*
 * Renders a colored system message: the avatar loads from getAvatarUrl(), and the body is built
 * from attach.contents, with each segment appended to a SpanUtils builder bound to
 * messageItemContent. If contents is null, the loop is skipped and create() still runs.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage

import android.content.Context
import android.graphics.Color
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.databinding.FamilyItemChatroomColorSystemMsgBinding
import com.lannevel.porostwo.business.family.tencent.attach.FamilyColorNotifyMsgAttach
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import app.chat.message.toBaseAttach

/**
 * @Description: 系统(彩色)消息view holder
 */
class ColorNotifySystemMessageItem(context: Context) : FamilyMessageViewBaseHolder<FamilyItemChatroomColorSystemMsgBinding>(context) {
    override fun shouldShowTip(): Boolean = true

    override fun bindContent() {
        val attach = imMessage.toBaseAttach() as FamilyColorNotifyMsgAttach
        val colorInfoList = attach.contents
        val spanUtils = SpanUtils.with(contentBinding.messageItemContent)
        contentBinding.ivHead.loadAvatar(getAvatarUrl())
        colorInfoList?.forEach {
            // A segment whose msg is null throws NullPointerException here.
            spanUtils.append(it.msg!!)
            // A segment with a null or empty color keeps the view's default text color. A
            // non-empty color must parse, or parseColor throws.
            if (!it.color.isNullOrEmpty()) {
                spanUtils.setForegroundColor(Color.parseColor(it.color))
            }
        }
        spanUtils.create()
    }
}
