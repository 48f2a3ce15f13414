/*
 * Turns an IM message into the one-line text shown as a session's latest-message preview.
 * buildPreviewText first chooses by message type. Only custom messages look at their attachment,
 * and getFamilyShareInviteText refines one attachment class by its version. The object holds no
 * state, so its calls need no particular order.
 */
package com.lannevel.porostwo.business.main.session

import com.lannevel.im.kit.custom.CloseFriendAddAttachment
import com.lannevel.im.kit.custom.CpHelpStartPartyAttach
import com.lannevel.im.kit.custom.CpLevelUpInviteAttach
import com.lannevel.im.kit.custom.CpLevelUpSuccessAttach
import com.lannevel.im.kit.custom.CpMemDayTipsAttach
import com.lannevel.im.kit.custom.DiscountDayNoticeAttachment
import com.lannevel.im.kit.custom.FamilyActiveShareAttachment
import com.lannevel.im.kit.custom.FamilyShareAttachment
import com.lannevel.im.kit.custom.FamilyShareInviteP2PAttachment
import com.lannevel.im.kit.custom.GameCardAttachment
import com.lannevel.im.kit.custom.GuardCpAttachment
import com.lannevel.im.kit.custom.InviteAddFamilyAttachment
import com.lannevel.im.kit.custom.InviteAddFamilyTeamAttachment
import com.lannevel.im.kit.custom.InviteOnMicBySessionAttachment
import com.lannevel.im.kit.custom.SendGiftAttachment
import com.lannevel.im.kit.custom.ShareRoomAttachment
import com.lannevel.im.kit.custom.StickerAttachment
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage2
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.family.tencent.attach.StickerAttach

object MessagePreviewFormatter {

    /**
     * 构建消息预览文本
     */
    fun buildPreviewText(msg: JQIMMessage): String {
        // The attachment is read only when the payload is a JQIMCustomMessage2. Any other payload
        // leaves it null, so a MSG_CUSTOM message then falls through to the generic custom label.
        val msgAttachment = if (msg.imMessage is JQIMCustomMessage2) (msg.imMessage as JQIMCustomMessage2).msgAttachment else null
        return when (msg.msgType) {
            // Text previews come from customData of a JQIMCustomMessage. A different payload class
            // or a null customData yields an empty string rather than a label.
            JQMsgType.MSG_TEXT -> (msg.imMessage as? JQIMCustomMessage)?.customData ?: ""
            JQMsgType.MSG_IMAGE -> "[图片]"
            JQMsgType.MSG_CUSTOM -> {
                // Branches are checked top to bottom and the first matching class wins. Several
                // unrelated attachment classes share the same portal label, and the gift and
                // memorial-day branches choose between two labels by a field value.
                when (msgAttachment) {
                    is StickerAttachment, is StickerAttach -> "[自定义表情]"
                    is GameCardAttachment -> "[游戏名片]"
                    is FamilyShareAttachment,
                    is InviteAddFamilyTeamAttachment,
                    is InviteAddFamilyAttachment,
                    is InviteOnMicBySessionAttachment,
                    is DiscountDayNoticeAttachment -> "[传送门]"
                    is FamilyShareInviteP2PAttachment -> getFamilyShareInviteText(msgAttachment)
                    is FamilyActiveShareAttachment -> "[晚间活动]"
                    is GuardCpAttachment -> "快上麦和我一起开黑畅聊吧"
                    is SendGiftAttachment -> if (AccountUtil.getUserInfo()?.user_role == 100) "[礼物]" else "[送你一个礼物]"
                    is CpMemDayTipsAttach -> if (msgAttachment.msgType == 1) "[我给你写了一封信]" else "[我正在纪念日房间等你]"
                    is CpHelpStartPartyAttach -> "快来祝我生日快乐"
                    is CpLevelUpInviteAttach -> "想给你组CP"
                    is CpLevelUpSuccessAttach -> "CP晋级成功"
                    is ShareRoomAttachment -> "快来这里找我们一起玩"
                    is CloseFriendAddAttachment -> "密友邀请"
                    else -> "[自定义消息]"
                }
            }
            // Audio gets its own label. Every message type not listed here ends in the generic
            // custom label.
            JQMsgType.MSG_AUDIO -> "[语音]"
            else -> "[自定义消息]"
        }
    }

    /**
     * Chooses the portal label from the attachment's version. 9 and 7 each have their own label,
     * and any other value, for example 3, gets the family portal label.
     */
    private fun getFamilyShareInviteText(attachment: FamilyShareInviteP2PAttachment): String {
        return when (attachment.version) {
            9 -> "[车队传送门]"
            7 -> "[传送门]"
            else -> "[家族传送门]"
        }
    }
}
