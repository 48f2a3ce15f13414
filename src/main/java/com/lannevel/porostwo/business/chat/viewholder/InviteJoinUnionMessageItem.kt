/*
 * Renders a join-union invite card without an avatar, showing cText as the title and hiding the
 * subtitle. The button's enabled state, label, background and text colour are all derived from
 * attachment.status. A click passes inviteId and roomId to the registered listener.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import android.graphics.Color
import android.view.View
import app.chat.message.getJQAttachment
import com.lannevel.im.kit.custom.InviteJoinUnionAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemMsgCardViewBinding
import com.lannevel.porostwo.im.extension.CardMsgCoverManager
import com.lannevel.porostwo.widgets.setGuardedClickListener

class InviteJoinUnionMessageItem(context: Context) : CardMsgBaseItem<ItemMsgCardViewBinding>(context) {

    private var unionInviteListener: ((inviteId: String, roomId: String) -> Unit)? = null

    override fun showAvatar(): Boolean = false

    override fun getCardIconUrl(): String? = CardMsgCoverManager.getCoverUrl("card_jrlm")

    override fun getAvatarUrl(): String? = null

    override fun bindCardContent() {
        // Hard cast; a message carrying a different attachment type throws.
        val attachment = getJQAttachment(imMessage) as InviteJoinUnionAttachment

        // A null cText yields an empty title rather than keeping text from a previous bind.
        contentBinding.textTitle.text = attachment.cText ?: ""
        contentBinding.textSubtitle.visibility = View.GONE

        val btn = contentBinding.btnJoin
        // Only status 1 counts as pending: it gives an enabled button with white text on the
        // color3 background. Any other value, such as 0 or 2, gives a disabled button with grey
        // #666666 text on the color4 background.
        btn.isEnabled = attachment.status == 1
        btn.text = if (attachment.status == 1) "同意" else "已同意"
        btn.setBackgroundResource(
            if (attachment.status == 1) R.drawable.bg_shape_theme_color3_14corner
            else R.drawable.bg_shape_theme_color4_14corner
        )
        btn.setTextColor(Color.parseColor(if (attachment.status == 1) "#FFFFFF" else "#666666"))

        btn.setGuardedClickListener(
            hideAvatar
        ) {
            // Null ids are passed on as empty strings, so the listener must treat "" as missing.
            unionInviteListener?.invoke(
                attachment.inviteId ?: "",
                attachment.roomId ?: ""
            )
        }
    }

    fun setInviteListener(listener: ((String, String) -> Unit)?) {
        unionInviteListener = listener
    }
}
