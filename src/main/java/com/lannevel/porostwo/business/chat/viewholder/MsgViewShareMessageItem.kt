/*
 * Renders a family or game share as a card without an avatar. The card icon comes from the
 * attachment's gameCover, or else from a cover chosen by game_type. The title and subtitle depend
 * on whether isGameChannel accepts the attachment's game_type and version. Both the join button
 * and the whole card open the shared family room through openShareRoom, which first requires a
 * live context and a logged-in user.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import app.media.utils.AppUtils
import com.lannevel.im.kit.custom.FamilyShareAttachment
import com.lannevel.poros.databinding.ItemMsgCardViewBinding
import com.lannevel.porostwo.bean.FamilyLantaRenInfo
import com.lannevel.porostwo.business.login.LoginHelper
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.porostwo.widgets.setGuardedClickListener
import app.chat.message.getJQAttachment

class MsgViewShareMessageItem(context: Context) : CardMsgBaseItem<ItemMsgCardViewBinding>(context) {

    override fun getAvatarUrl(): String? {
        return null
    }

    override fun showAvatar(): Boolean = false

    override fun getCardIconUrl(): String? {
        // A blank gameCover, or an attachment of another type, falls through to the cover lookup
        // by game_type, which then receives null.
        return (getJQAttachment(imMessage) as? FamilyShareAttachment)?.gameCover?.takeIf {
            it.isNotBlank()
        } ?: FamilyLantaRenInfo.getCardMsgCoverUrl((getJQAttachment(imMessage) as? FamilyShareAttachment)?.game_type)
    }

    override fun bindCardContent() {
        val attachment = getJQAttachment(imMessage) as FamilyShareAttachment

        // A null game_type is treated as 0; game channels show flattened content and a joined
        // count, while other shares show the bracketed team name and the raw content.
        if (FamilyLantaRenInfo.isGameChannel(attachment.game_type?:0,attachment.version)) {
            contentBinding.textTitle.text = attachment.content?.replace("\n", "")
            contentBinding.textSubtitle.text = "${attachment.teamCnt}人已参加"
        } else {
            contentBinding.textTitle.text = "【${attachment.familyTeamName}】"
            contentBinding.textSubtitle.text = attachment.content
        }

        // The button uses the guarded listener with hideAvatar and the root uses a plain one, but
        // both lead to the same join path.
        contentBinding.btnJoin.setGuardedClickListener(hideAvatar) {
            joinFamilyTeam(attachment)
        }
        contentBinding.root.setClickListener {
            joinFamilyTeam(attachment)
        }
    }

    private fun joinFamilyTeam(attachment: FamilyShareAttachment) {
        // Versions 5 and 8 enter as main planet; every other version does not.
        openShareRoom(attachment.familyTeamId, attachment.version == 5 || attachment.version == 8)
    }

    private fun openShareRoom(teamId: String?, isMainPlanet: Boolean) {
        // A null team id or a dead context ends the call silently; the room is entered only when
        // interceptIfNotLogin returns false.
        teamId ?: return
        val activity = AppUtils.nullIfDead(context) ?: return
        if (!LoginHelper.interceptIfNotLogin(activity, "share_msg_item"))
            AppRouter.enterFamilyRoom(teamId, "share", FamilyLantaRenInfo.OnMicSourceType.ON_MIC, false, isMainPlanet)
    }
}
