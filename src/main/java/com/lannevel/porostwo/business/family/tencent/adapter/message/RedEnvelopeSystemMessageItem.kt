/*
 * Renders a red-envelope system message in tvMsg as one spanned string built from the attachment's
 * content segments. Each segment is coloured, and segments with a uid also get a click span.
 */
package com.lannevel.porostwo.business.family.tencent.adapter.message

import android.content.Context
import android.graphics.Color

import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.databinding.FamilyItemChatroomRedEnvelopeSystemMsgBinding
import com.lannevel.porostwo.business.family.tencent.attach.FamilyRedEnvelopeMsgAttach

import app.chat.message.toBaseAttach

class RedEnvelopeSystemMessageItem(context: Context) :
    FamilyMessageViewBaseHolder<FamilyItemChatroomRedEnvelopeSystemMsgBinding>(context) {

    override fun bindData() {
        val attach: FamilyRedEnvelopeMsgAttach = message.toBaseAttach() as FamilyRedEnvelopeMsgAttach
        val stringBuilder = SpanUtils.with(binding.tvMsg)
        // A null contents list leaves the builder empty. Every segment needs a non-null msg and a
        // colour string that Color.parseColor accepts, or binding throws.
        attach.contents?.forEach {
            stringBuilder.append(it.msg!!)
            // SpanUtils styles the segment appended last, so each colour applies only to that
            // segment's msg.
            if (it.uid.isNullOrEmpty().not()) {
                stringBuilder.setClickSpan(Color.parseColor(it.color), false) {

                }
            } else {
                stringBuilder.setForegroundColor(Color.parseColor(it.color))
            }
        }
        // create() is what puts the built text into tvMsg; without it the view is left unchanged.
        stringBuilder.create()
    }

    override fun shouldShowAvatar(): Boolean {
        return true
    }
}
