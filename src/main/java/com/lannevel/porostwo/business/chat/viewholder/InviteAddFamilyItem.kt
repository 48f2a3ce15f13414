/*
 * Shows a family invitation as a card of fixed size, 208 by 126 dp, with the family name and a
 * button styled by the invitation status. A tap on the button forwards the message, invite and
 * family ids to addFamilyListener.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import android.widget.FrameLayout
import com.lannevel.im.kit.R
import com.lannevel.im.kit.custom.InviteAddFamilyAttachment
import com.lannevel.poros.databinding.MessageItemInviteAddFamilyBinding
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener
import app.chat.message.getJQAttachment

class InviteAddFamilyItem(context: Context) :
    MsgBaseViewHolder<MessageItemInviteAddFamilyBinding>(context) {

    /**
     * Receives the message id, invite id and family id, each replaced by an empty string when
     * null.
     */
    var addFamilyListener: ((msgId: String, inviteId: String, familyId: String) -> Unit)? = null

    override fun bindContent() {
        val attachment = imMessage.getJQAttachment() as InviteAddFamilyAttachment

        val itemView = contentBinding.root
        // The root's layout params are cast to FrameLayout.LayoutParams, so the card must sit
        // inside a FrameLayout.
        val params = itemView.layoutParams as FrameLayout.LayoutParams
        params.width = DimensionUtils.dpToPxInt(208)
        params.height = DimensionUtils.dpToPxInt(126)
        itemView.layoutParams = params

        contentBinding.familyName.text = attachment.familyName
        // Status 1 shows a join prompt in red, and status 2 shows a joined state in white. Any
        // other status leaves the button's text, background and colour as they were.
        when (attachment.status) {
            1 -> {
                contentBinding.addFamilyResult.setText("立即加入")
                contentBinding.addFamilyResult.setBackgroundResource(R.drawable.bg_invite_add_family_btn_without_add)
                contentBinding.addFamilyResult.setTextColor(context.resources.getColor(R.color.red_FF418B))
            }

            2 -> {
                contentBinding.addFamilyResult.setText("加入成功")
                contentBinding.addFamilyResult.setBackgroundResource(R.drawable.bg_invite_add_family_btn_already_added)
                contentBinding.addFamilyResult.setTextColor(context.resources.getColor(R.color.white))
            }

            else -> {}
        }

        // The click is forwarded whatever the status, including after a successful join.
        contentBinding.addFamilyResult.setClickListener {
            addFamilyListener?.invoke(imMessage.messageId.orEmpty(), attachment.inviteId.orEmpty(), attachment.familyId.orEmpty())
        }
    }
}
