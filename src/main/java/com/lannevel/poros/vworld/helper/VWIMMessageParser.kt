/*
 * Sorts an IM message into one of the integer TYPE_ codes and reads payload fields that belong to
 * specific types. parseMessageType first decides by the message's SDK type, then by the runtime
 * class of the attachment that getJQAttachment returns. Each getter below calls parseMessageType
 * again and reads its field only when the code matches; otherwise it returns an empty string, zero
 * or null. The codes are plain Ints, so callers see the values themselves, not the order in which
 * they are declared.
 */
package com.lannevel.poros.vworld.helper

import app.chat.message.getJQAttachment
import com.lannevel.im.kit.custom.BanquetInviteAttach
import com.lannevel.im.kit.custom.BoxOpenInviteAttachment
import com.lannevel.im.kit.custom.BuyCpTipsAttachment
import com.lannevel.im.kit.custom.CPHugInviteAttach
import com.lannevel.im.kit.custom.CPReviewAttach
import com.lannevel.im.kit.custom.CoinNotEnoughAttachment
import com.lannevel.im.kit.custom.CpLevelUpInviteAttach
import com.lannevel.im.kit.custom.CpLevelUpSuccessAttach
import com.lannevel.im.kit.custom.FamilyActiveShareAttachment
import com.lannevel.im.kit.custom.FamilyShareAttachment
import com.lannevel.im.kit.custom.FamilyShareInviteP2PAttachment
import com.lannevel.im.kit.custom.GameCardAttachment
import com.lannevel.im.kit.custom.GetGiftBoxSpecialHintAttachment
import com.lannevel.im.kit.custom.GiveRewardAttachment
import com.lannevel.im.kit.custom.GuardCpAttachment
import com.lannevel.im.kit.custom.InviteAddFamilyAttachment
import com.lannevel.im.kit.custom.InviteAddFamilyTeamAttachment
import com.lannevel.im.kit.custom.InviteCoupleAttachment
import com.lannevel.im.kit.custom.InviteCoupleGameAttachment
import com.lannevel.im.kit.custom.InviteJoinUnionAttachment
import com.lannevel.im.kit.custom.InviteOnMicBySessionAttachment
import com.lannevel.im.kit.custom.JumpToPageAttachment
import com.lannevel.im.kit.custom.LotteryAddressAttach
import com.lannevel.im.kit.custom.PkSaveFamilyAttachment
import com.lannevel.im.kit.custom.QuestionnaireAttachment
import com.lannevel.im.kit.custom.RichMicAttachment
import com.lannevel.im.kit.custom.SendGiftAttachment
import com.lannevel.im.kit.custom.ShareRoomAttachment
import com.lannevel.im.kit.custom.StickerAttachment
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMFileMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMImageMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.vworld.bean.VWIMMessageGift

internal object VWIMMessageParser {

    /**
     * Returned when a non-text message carries an attachment whose class matches none of the
     * is-branches in parseMessageType.
     */
    const val TYPE_UNKNOWN = -1
    const val TYPE_TEXT = 1 //文本
    const val TYPE_AUDIO = 2 //音频
    const val TYPE_COUPLE_BUY = 3 //情侣购买
    const val TYPE_IMAGE = 4 //图片
    const val TYPE_STICKER = 5 //表情
    const val TYPE_SYSTEM_NOTICE = 6 //系统通知
    const val TYPE_COIN_NOT_ENOUGH = 7
    const val TYPE_GUARD_COUPLE = 8 //cp守护
    const val TYPE_RICH_MIC = 9 //上麦贵族提示
    const val TYPE_BUY_CP_TIP = 10
    const val TYPE_SEND_GIFT_CARD = 11 //送礼卡片
    /**
     * Declared out of numeric order. Code 21 comes from the same SendGiftAttachment branch as code
     * 11, and send_from chooses between them.
     */
    const val TYPE_SEND_BLIND_GIFT_CARD = 21 //盲盒礼物
    const val TYPE_CP_LEVEL_UP = 12
    const val TYPE_CP_LEVEL_UP_SUCCESS = 13
    const val TYPE_COUPLE_GAME = 14
    const val TYPE_GET_GIFT_BOX_SPECIAL_HINT = 15
    const val TYPE_INVITE_GIFT_BOX = 16 //发送盲盒礼物卡片邀约
    const val TYPE_INVITE_JOIN_FAMILY_VOICE_ROOM = 17 //邀请加入家族语音房
    const val TYPE_INVITE_ON_MIC_TO_LIVE_ROOM = 18 //邀请上麦
    const val TYPE_GAME_CARD = 19 //游戏卡片
    const val TYPE_SHARE_ROOM = 20
    const val TYPE_FAMILY_ACTIVE_SHARE = 22 //家族活动分享卡片
    const val TYPE_QUESTIONNAIRE = 23
    const val TYPE_INVITE_ADD_FAMILY = 24
    const val TYPE_INVITE_ADD_FAMILY_TEAM = 25
    const val TYPE_PK_SAVE_FAMILY = 26
    const val TYPE_CP_PK_APPLIED = 27
    const val TYPE_CP_PK_ROOM_INVITE = 28
    const val TYPE_CP_ZONE_INVITE = 29
    const val TYPE_CP_REVIEW = 30
    const val TYPE_LOTTERY_ADDRESS = 31
    const val TYPE_BANQUET_INVITE = 32
    const val TYPE_PLATFORM_ACTIVITY_SHARE = 33
    const val TYPE_JUMP_TO = 34
    const val TYPE_INVITE_JOIN_UNION = 35

    /**
     * 解析消息Type
     */
    fun parseMessageType(imMessage: JQIMMessage): Int {
        // TYPE_TEXT is the fallback in two cases: msgType is MSG_TEXT, or the payload is a custom
        // message whose customData equals the revoked-message placeholder literal. If the payload
        // is not custom, the safe cast gives null, which never equals the literal, so an image
        // message, for example, goes on to the inner branch.
        return when {
            imMessage.msgType != JQMsgType.MSG_TEXT &&
                    ("[撤回了一条消息]" != (imMessage.imMessage as? JQIMCustomMessage)?.customData) -> {
                when {
                    // The image and audio checks use msgType alone and never call getJQAttachment.
                    imMessage.msgType == JQMsgType.MSG_IMAGE -> {
                        TYPE_IMAGE
                    }
                    imMessage.msgType == JQMsgType.MSG_AUDIO -> {
                        TYPE_AUDIO
                    }
                    else -> {
                        // Every other message is sorted by the class of its attachment, and the
                        // first matching is-branch wins. If one listed attachment class extends
                        // another, reordering these branches changes the result.
                        when (getJQAttachment(imMessage)) {
                            is InviteCoupleAttachment -> {
                                TYPE_COUPLE_BUY
                            }
                            is InviteAddFamilyAttachment -> { //家族成员邀请
                                TYPE_INVITE_ADD_FAMILY
                            }
                            is InviteAddFamilyTeamAttachment -> { //家族成员邀请（单条）
                                TYPE_INVITE_ADD_FAMILY_TEAM
                            }
                            is FamilyShareInviteP2PAttachment -> {
                                TYPE_INVITE_JOIN_FAMILY_VOICE_ROOM // 邀请加入家族语音房
                            }
                            is InviteCoupleGameAttachment -> {
                                TYPE_COUPLE_GAME
                            }
                            is GuardCpAttachment -> {
                                TYPE_GUARD_COUPLE // 守护CP
                            }
                            is StickerAttachment -> {
                                TYPE_STICKER
                            }
                            is GiveRewardAttachment -> {
                                TYPE_SYSTEM_NOTICE
                            }
                            is RichMicAttachment -> {
                                TYPE_RICH_MIC
                            }
                            is CoinNotEnoughAttachment -> {
                                TYPE_COIN_NOT_ENOUGH
                            }
                            is BuyCpTipsAttachment -> {
                                TYPE_BUY_CP_TIP
                            }
                            is SendGiftAttachment -> {
                                // This is a second call to getJQAttachment, cast to the class just
                                // matched, so it assumes the call returns the same kind of
                                // attachment each time. A non-empty send_from gives 21. A null or
                                // "" send_from gives 11, which is the only code getGiftInfo
                                // accepts.
                                val sendGiftAttach = getJQAttachment(imMessage) as SendGiftAttachment
                                if (!sendGiftAttach.send_from.isNullOrEmpty()) {
                                    TYPE_SEND_BLIND_GIFT_CARD
                                } else {
                                    TYPE_SEND_GIFT_CARD
                                }
                            }
                            is CpLevelUpInviteAttach -> {
                                TYPE_CP_LEVEL_UP
                            }
                            is CpLevelUpSuccessAttach -> {
                                TYPE_CP_LEVEL_UP_SUCCESS
                            }
                            is GetGiftBoxSpecialHintAttachment -> {
                                TYPE_GET_GIFT_BOX_SPECIAL_HINT
                            }
                            is BoxOpenInviteAttachment -> {
                                TYPE_INVITE_GIFT_BOX // 发送盲盒礼物卡片邀约
                            }
                            is InviteOnMicBySessionAttachment -> {
                                TYPE_INVITE_ON_MIC_TO_LIVE_ROOM // 邀请上麦
                            }
                            is GameCardAttachment -> {
                                TYPE_GAME_CARD // 游戏卡片
                            }
                            is ShareRoomAttachment -> {
                                val shareAttachment = getJQAttachment(imMessage) as ShareRoomAttachment
                                // Only a room_type of exactly 8 gives TYPE_CP_PK_ROOM_INVITE (28).
                                // Null or any other value, for example 3, falls back to
                                // TYPE_SHARE_ROOM (20).
                                if (shareAttachment.room_type != null && shareAttachment.room_type ==  8) {
                                    TYPE_CP_PK_ROOM_INVITE //cp pk邀请
                                } else {
                                    TYPE_SHARE_ROOM
                                }

                            }
                            is FamilyActiveShareAttachment -> {
                                TYPE_FAMILY_ACTIVE_SHARE // 家族活动邀请
                            }
                            is QuestionnaireAttachment -> {
                                TYPE_QUESTIONNAIRE // 问卷
                            }
                            is PkSaveFamilyAttachment -> {
                                TYPE_PK_SAVE_FAMILY
                            }
                            is CPHugInviteAttach -> {
                                TYPE_CP_ZONE_INVITE
                            }
                            is CPReviewAttach -> {
                                TYPE_CP_REVIEW
                            }
                            is LotteryAddressAttach -> {
                                TYPE_LOTTERY_ADDRESS
                            }
                            is FamilyShareAttachment -> {
                                TYPE_PLATFORM_ACTIVITY_SHARE
                            }
                            is BanquetInviteAttach -> {
                                TYPE_BANQUET_INVITE
                            }
                            is JumpToPageAttachment -> {
                                TYPE_JUMP_TO
                            }
                            is InviteJoinUnionAttachment -> {
                                TYPE_INVITE_JOIN_UNION
                            }
                            else ->
                                //未知消息类型
                                TYPE_UNKNOWN
                        }
                    }
                }
            }
            else -> {
                TYPE_TEXT
            }
        }
    }

    /**
     * There are three outcomes: "" when the message is not classified as an image, null when it is
     * an image but the payload is not a JQIMImageMessage or has no chatRoomImg, and the url
     * otherwise. An empty string and null therefore mean different things.
     */
    fun getImageUrl(imMessage: JQIMMessage): String? {
        return if (TYPE_IMAGE != parseMessageType(imMessage)) {
            ""
        } else {
            (imMessage.imMessage as? JQIMImageMessage)?.chatRoomImg?.url
        }
    }

    /**
     * Gives the same three-way result as getImageUrl, but reads thumbUrl.
     */
    fun getImageThumbUrl(imMessage: JQIMMessage): String? {
        return if (TYPE_IMAGE != parseMessageType(imMessage)) {
            ""
        } else {
            (imMessage.imMessage as? JQIMImageMessage)?.chatRoomImg?.thumbUrl
        }
    }

    /**
     * Returns the file message's name field as the audio location. It gives "" for non-audio
     * messages and null when the payload is not a JQIMFileMessage.
     */
    fun getAudioUrl(imMessage: JQIMMessage): String? {
        return if (TYPE_AUDIO != parseMessageType(imMessage)) {
            ""
        } else {
            (imMessage.imMessage as? JQIMFileMessage)?.name
        }
    }

    /**
     * Reads the file message's size field as the duration. It returns 0 for non-audio messages and
     * also for audio whose payload is missing or is not a JQIMFileMessage, so 0 cannot tell these
     * cases apart.
     */
    fun getAudioDuration(imMessage: JQIMMessage): Long {
        return if (TYPE_AUDIO != parseMessageType(imMessage)) {
            0
        } else {
            (imMessage.imMessage as? JQIMFileMessage)?.size ?: 0
        }
    }

    /**
     * Only code 11 passes, so a blind gift card (21) built from the same attachment class returns
     * null. The cast holds because only the SendGiftAttachment branch produces code 11, again
     * assuming getJQAttachment answers the same way on a repeat call.
     */
    fun getGiftInfo(imMessage: JQIMMessage): VWIMMessageGift? {
        return if (TYPE_SEND_GIFT_CARD != parseMessageType(imMessage)) {
            null
        } else {
            val giftAttachment = getJQAttachment(imMessage) as SendGiftAttachment
            VWIMMessageGift(giftAttachment)
        }
    }

}
