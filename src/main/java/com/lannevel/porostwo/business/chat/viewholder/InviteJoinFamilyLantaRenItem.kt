/*
 * Renders a family share invite as a 200 dp wide, wrap-height card with no avatar, showing the
 * family team name in brackets and the attachment's content. Its cover comes from
 * CardMsgCoverManager by a fixed key. Tapping join stamps the sender id onto the attachment and
 * hands the attachment to the registered listener. Only when roomType is 6 does it then also
 * report a platform activity entry.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import android.widget.FrameLayout
import app.chat.message.getJQAttachment
import app.union.list.UnionListTracker
import com.lannevel.im.kit.custom.FamilyShareInviteP2PAttachment
import com.lannevel.poros.databinding.ItemMsgCardViewBinding
import com.lannevel.porostwo.im.extension.CardMsgCoverManager
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.widgets.setClickListener

class InviteJoinFamilyLantaRenItem(context: Context) : CardMsgBaseItem<ItemMsgCardViewBinding>(context) {

    /**
     * Receives the same attachment object that bindCardContent read, already carrying fromUserId.
     */
    private var joinListener: ((FamilyShareInviteP2PAttachment) -> Unit)? = null

    override fun showAvatar(): Boolean = false

    override fun getCardIconUrl(): String? = CardMsgCoverManager.getCoverUrl("card_yqyx")

    override fun getAvatarUrl(): String? = null

    override fun bindCardContent() {
        // Hard cast; any other attachment type throws.
        val attachment = getJQAttachment(imMessage) as FamilyShareInviteP2PAttachment

        // 设置卡片宽度：200dp，高度自适应
        val itemView = contentBinding.root
        itemView.layoutParams = (itemView.layoutParams as FrameLayout.LayoutParams).apply {
            width = 200.dpToPxInt()
            height = FrameLayout.LayoutParams.WRAP_CONTENT
        }

        // 绑定数据
        contentBinding.textTitle.text = "【${attachment.familyTeamName}】"
        contentBinding.textSubtitle.text = attachment.content

        // 立即参与按钮
        contentBinding.btnJoin.setClickListener {
            // Mutates the attachment in place at click time; fromUserId becomes null when the
            // message has no sender or senderId.
            attachment.fromUserId = imMessage.sender?.senderId
            joinListener?.invoke(attachment)
            val type = attachment.roomType
            // Tracked only after the listener has run. For example, roomType 6 reports
            // familyTeamId, while any other roomType reports nothing.
            if (type == 6) {
                UnionListTracker.reportPlatformActivityEntry(
                    attachment.familyTeamId,
                    "session_invite_on_miall_message"
                )
            }
        }

    }

    fun setJoinListener(listener: ((FamilyShareInviteP2PAttachment) -> Unit)?) {
        joinListener = listener
    }
}
