/*
 * Builds a full-width system notice row from coloured text segments and shows the sender's avatar,
 * rounded, beside it.
 */
package com.lannevel.porostwo.business.family.tencent.adapter.message

import android.content.Context
import android.graphics.Color
import app.chat.message.toBaseAttach
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.poros.databinding.FamilyItemChatroomColorSystemMsgBinding
import com.lannevel.porostwo.business.family.tencent.attach.FamilyColorNotifyMsgAttach
import com.lannevel.porostwo.utils.loadRounded

class ColorNotifySystemMessageItem(context: Context) :
    FamilyMessageViewBaseHolder<FamilyItemChatroomColorSystemMsgBinding>(context) {
    override fun bindData() {
        val attach = message.toBaseAttach() as FamilyColorNotifyMsgAttach

        val list = attach.contents

        // A new builder is made on each bind, so no spans carry over between reused rows.
        val spannableString = SpanUtils.with(binding.messageItemContent)
        binding.ivHead.loadRounded(senderAvatar)
        // Each segment's msg must be non-null or the !! throws. Its colour, if present, must parse
        // or parseColor throws.
        list?.forEach { it ->
            spannableString.append(it.msg!!)
            // Segments with a null or empty colour are appended without a setForegroundColor call.
            if (it.color?.isNotEmpty() == true) {
                spannableString.setForegroundColor(Color.parseColor(it.color))
            }
        }
        // create() writes the joined segments into messageItemContent.
        spannableString.create()
    }

    override val isFullWidth: Boolean
        get() = true

}
