/*
 * Shows an invitation to join a family team as a card without an avatar, with its cover taken from
 * CardMsgCoverManager for a fixed key. bindCardContent fills in the title and team name, wires
 * both buttons to teamActionListener, then shows or disables them by attachment status.
 * updateStatus turns a server result code into a status and stores it on the attachment. It then
 * rebinds the card and passes the message and status to MessageUpdater.updateSessionMessages.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import android.view.View
import com.lannevel.im.kit.custom.CommonStatusAttachment
import com.lannevel.im.kit.custom.InviteAddFamilyTeamAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemMsgCardViewBinding
import com.lannevel.porostwo.im.extension.CardMsgCoverManager
import com.lannevel.porostwo.widgets.setClickListener
import app.chat.message.getJQAttachment
import app.message.MessageUpdater

class InviteAddFamilyTeamItem(context: Context) :
    CardMsgBaseItem<ItemMsgCardViewBinding>(context) {

    /**
     * Called with the bound attachment and "accept" or "refuse", depending on which button was
     * tapped.
     */
    var teamActionListener: ((attachment: InviteAddFamilyTeamAttachment, action: String) -> Unit)? =
        null

    override fun showAvatar(): Boolean {
        return false
    }

    override fun getCardIconUrl(): String? {
        return CardMsgCoverManager.getCoverUrl("card_jrxz")
    }

    override fun getAvatarUrl(): String? {
        return null
    }

    override fun bindCardContent() {
        val attachment = imMessage.getJQAttachment() as InviteAddFamilyTeamAttachment
        val binding: ItemMsgCardViewBinding = contentBinding
        binding.textTitle.text = context.getString(R.string.join_room)
        binding.textSubtitle.text = "【${attachment.familyTeamName}】"
        binding.btnJoin.text = context.getString(R.string.tag_accept)
        // Both buttons are wired on every bind; in the settled states the cancel button is
        // disabled and the join button hidden, so neither can send an action.
        binding.btnCancel.setClickListener {
            teamActionListener?.invoke(attachment, "refuse")
        }
        binding.btnJoin.setClickListener {
            teamActionListener?.invoke(attachment, "accept")
        }
        // There is no else branch, so a status outside these four leaves the buttons as the
        // previous bind set them.
        when (attachment.status) {
            InviteAddFamilyTeamAttachment.STATUS_INVITE -> {
                binding.btnCancel.text = "拒绝"
                binding.btnCancel.isEnabled = true
                binding.btnJoin.visibility = View.VISIBLE
                binding.btnCancel.visibility = View.VISIBLE
            }

            InviteAddFamilyTeamAttachment.STATUS_ACCEPT -> {
                binding.btnCancel.text = "您已同意"
                binding.btnCancel.isEnabled = false
                binding.btnCancel.visibility = View.VISIBLE
                binding.btnJoin.visibility = View.GONE
            }

            InviteAddFamilyTeamAttachment.STATUS_REFUSE -> {
                binding.btnCancel.text = "您已拒绝"
                binding.btnCancel.isEnabled = false
                binding.btnCancel.visibility = View.VISIBLE
                binding.btnJoin.visibility = View.GONE
            }

            InviteAddFamilyTeamAttachment.STATUS_FAILED -> {
                binding.btnCancel.text = "加入失败"
                binding.btnCancel.isEnabled = false
                binding.btnCancel.visibility = View.VISIBLE
                binding.btnJoin.visibility = View.GONE
            }
        }
    }

    fun updateStatus(resCode: Int) {
        // maps the server result code to the attachment status
        val newStatus = when (resCode) {
            8501 -> 2
            8502 -> 3
            8503, 8504, 8505 -> 4
            20000 -> 4
            else -> 1
        }

        // The new status is written only when the attachment is a CommonStatusAttachment;
        // otherwise the rebind shows the old status, while MessageUpdater is still given the new
        // one.
        if (imMessage.getJQAttachment() is CommonStatusAttachment) {
            (imMessage.getJQAttachment() as CommonStatusAttachment).status = newStatus
        }
        // Rebinding after the write makes the buttons reflect the new status immediately.
        bindCardContent()
        MessageUpdater.updateSessionMessages(imMessage, status = newStatus)
    }
}
