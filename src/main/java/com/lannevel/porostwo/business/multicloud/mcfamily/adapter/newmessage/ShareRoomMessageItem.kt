/*
 * Renders a room share card. The title comes from the attachment's nick_name, the subtitle and
 * button text come from string resources, the cover comes from CardMsgCoverManager under
 * "card_yy", and avatar 3 is the sharer's avatar_url. The tip is hidden and the avatar shown. Only
 * the join button reacts to clicks.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage

import android.content.Context
import app.chat.message.toBaseAttach
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemMsgCardViewBinding
import com.lannevel.porostwo.business.family.tencent.attach.GroupShareRoomAttach
import com.lannevel.porostwo.business.live.game.partner.PartnerMatchSourceEnum
import com.lannevel.porostwo.im.extension.CardMsgCoverManager
import com.lannevel.porostwo.utils.setDebouncedClick

class ShareRoomMessageItem(context: Context) : McFamilyCardMsgBaseItem<ItemMsgCardViewBinding>(context) {
    override fun shouldShowTip(): Boolean = false
    override val isAvatarVisible: Boolean = true

    // 点击回调:可以拿到 attach
    var clickCallback: ((GroupShareRoomAttach) -> Unit)? = null

    override val avatarUrl3: String? get() {
        val attach = imMessage.toBaseAttach() as? GroupShareRoomAttach
        // A safe cast, so this is null for any other attachment type. bindCard casts hard and
        // would throw instead.
        return attach?.avatar_url
    }

    override val cardImageUrl: String? get() = CardMsgCoverManager.getCoverUrl("card_yy")

    override fun bindCard() {
        val attach = imMessage.toBaseAttach() as GroupShareRoomAttach
        contentBinding.textTitle.setText(attach.nick_name)
        contentBinding.textSubtitle.setText(context.getString(R.string.chat_family_card_msg_main_room_subtitle))
        contentBinding.btnJoin.setText(context.getString(R.string.chat_family_card_msg_btn_main_room))
        contentBinding.btnJoin.setDebouncedClick {
            // The partner-match source is reported before the callback runs, so the report happens
            // even when clickCallback is null.
            PartnerMatchSourceEnum.report(PartnerMatchSourceEnum.FAMILY_ROOM_SHARE_CARD)
            clickCallback?.invoke(attach)
        }
    }
}
