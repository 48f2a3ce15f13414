/*
 * Binds a family mute-action notice as a tip-style item. Its look depends on whether the current
 * user sent it, and its HTML content is rendered into the text view.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage

import android.content.Context
import android.graphics.Color
import android.text.Html
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FamilyItemChatroomMuteMsgBinding
import com.lannevel.porostwo.business.family.tencent.attach.FamilyMuteActionAttach
import app.chat.message.toBaseAttach
import com.lannevel.porostwo.widgets.setClickListener

class MuteMessageItem(context: Context) : FamilyMessageViewBaseHolder<FamilyItemChatroomMuteMsgBinding>(context) {

    override fun shouldShowTip(): Boolean {
        return true
    }

    override fun bindContent() {
        // Own messages get the gradient background and white text; other messages get the stroke
        // background and the opaque color 0xff10d8c8.
        contentBinding.layout.setBackgroundResource(
            if (isSelfMessage) R.drawable.bg_gradient_2f94e6c_to_74aaf4_stroke1
                else R.drawable.stroke_false_ffa6_radius156
        )
        val attach = imMessage.toBaseAttach() as FamilyMuteActionAttach
        contentBinding.contentTv.setTextColor(if (isSelfMessage) Color.WHITE else 0xff10d8c8.toInt())
        // The content is parsed as HTML, so tags in it render as formatting rather than showing as
        // literal text.
        contentBinding.contentTv.text = Html.fromHtml(attach.content)

        // Clicking the notice behaves like clicking the sender's avatar in the holder's container.
        contentBinding.layout.setClickListener {
            binding.avatar.performClick()
        }
    }
}
