/*
 * Renders an invite-to-room card with the inviter's avatar. Its title, subtitle and button text
 * are picked from the attachment's inviteOnMicBySession info. Text is first chosen by
 * isPlatformRoom and then fully overridden when isToVM is true. Clicking join records the
 * share-card source in PartnerMatchSourceEnum before passing the attachment to the registered
 * listener.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import app.chat.message.getJQAttachment
import com.lannevel.im.kit.custom.InviteOnMicBySessionAttachment
import com.lannevel.poros.databinding.ItemMsgCardViewBinding
import com.lannevel.porostwo.business.live.game.partner.PartnerMatchSourceEnum
import com.lannevel.porostwo.im.extension.CardMsgCoverManager
import com.lannevel.porostwo.widgets.setClickListener

class InviteOnMicToLiveRoom(context: Context) : CardMsgBaseItem<ItemMsgCardViewBinding>(context) {

    private var joinListener: ((InviteOnMicBySessionAttachment) -> Unit)? = null

    override fun showAvatar(): Boolean = true

    override fun getCardIconUrl(): String? = CardMsgCoverManager.getCoverUrl("card_zucp")

    override fun getAvatarUrl(): String? {
        // Uses a safe cast, so a mismatched attachment or missing info yields no avatar instead of
        // throwing. bindCardContent, by contrast, casts hard.
        val attachment = getJQAttachment(imMessage) as? InviteOnMicBySessionAttachment
        return attachment?.inviteOnMicBySession?.avatar_url
    }

    override fun bindCardContent() {
        val attachment = getJQAttachment(imMessage) as InviteOnMicBySessionAttachment
        val info = attachment.inviteOnMicBySession

        // With no invite info the texts and the join action are cleared, so nothing from the
        // previous bind remains.
        if (info == null) {
            contentBinding.textTitle.text = null
            contentBinding.textSubtitle.text = null
            contentBinding.btnJoin.text = null
            contentBinding.btnJoin.setOnClickListener(null)
            return
        }

        contentBinding.apply {

            // For a platform room the card shows family_team_name, content and "点击参与游戏". For any
            // other room it shows room_desc, title and "点击参与活动".
            textTitle.text = if (info.isPlatformRoom()) info.family_team_name else info.room_desc
            textSubtitle.text = (if (info.isPlatformRoom()) info.content else info.title)
            btnJoin.text = if (info.isPlatformRoom()) "点击参与游戏" else "点击参与活动"

            // Checked after the platform branch, so isToVM wins. Title, subtitle and button text
            // then come from title, desc and content.
            if (info.isToVM()) {
                textTitle.text = info.title
                textSubtitle.text = info.desc
                btnJoin.text = info.content
            }

            btnJoin.setClickListener {
                // Assigned before the listener runs, so anything the listener reads sees this
                // source value.
                PartnerMatchSourceEnum.trackValue = PartnerMatchSourceEnum.SESSION_ROOM_SHARE_CARD
                joinListener?.invoke(attachment)
            }
        }
    }

    fun setJoinListener(listener: ((InviteOnMicBySessionAttachment) -> Unit)?) {
        joinListener = listener
    }
}
