/*
 * Builds one spannable line from the attach's segments. Segments carrying a uid become clickable
 * in their own color, and the rest are only colored.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage

import android.content.Context
import android.graphics.Color
import app.chat.message.toBaseAttach
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.databinding.FamilyItemChatroomRedEnvelopeSystemMsgBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.family.tencent.attach.FamilyRedEnvelopeMsgAttach
import com.lannevel.porostwo.business.main.MainActivity
import com.lannevel.porostwo.business.union.v2.UnionHallContainerActivity
import app.media.utils.AppUtils

/**
 * 红包消息
 */
class RedEnvelopeSystemMessageItem(context: Context) :
    FamilyMessageViewBaseHolder<FamilyItemChatroomRedEnvelopeSystemMsgBinding>(context) {

    override fun shouldShowTip(): Boolean = true

    override fun bindContent() {
        val attach = imMessage.toBaseAttach() as FamilyRedEnvelopeMsgAttach

        val builder = SpanUtils.with(contentBinding.tvMsg)
        attach.contents.forEach { bean ->
            builder.append(bean.msg!!)
            // Tapping a uid segment posts that uid to the app view model's clickedUserId, but only
            // when it is not the current user and the host is MainActivity or
            // UnionHallContainerActivity. The false argument turns off underlining.
            if (!bean.uid.isNullOrEmpty()) {
                builder.setClickSpan(
                    Color.parseColor(bean.color),
                    false
                ) {
                    if (AccountUtil.getUserIdOrEmpty() != bean.uid && (context is MainActivity || context is UnionHallContainerActivity)) {
                        AppUtils.getAppViewModel().clickedUserId.postValue(bean.uid)
                    }
                }
            } else {
                builder.setForegroundColor(Color.parseColor(bean.color))
            }
        }

        // create sets the built text on tvMsg, the view passed to with.
        builder.create()
    }
}
