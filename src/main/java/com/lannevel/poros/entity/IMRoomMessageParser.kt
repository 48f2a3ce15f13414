/*
 * Converts chat messages into the app's JQIMMessage form and decides which of them reach the user.
 * parseJson reads a server reply with a code and a data array, fills an IMMessageImpl per item,
 * drops some attachment types, and hands each remaining item to transformNEIMMessage, which copies
 * status, sender, flags and a type-specific body onto a new JQIMMessage. filterIMMessage works on
 * messages that are already built: it resets read and badge state and keeps only those that
 * interceptor lets through. interceptor and the parseJson loop keep separate, partly overlapping
 * lists of blocked attachment types, so changing one list does not change the other.
 */
package com.lannevel.poros.entity

import app.chat.message.getJQAttachment
import app.chat.message.getSessionExt
import com.blankj.utilcode.util.GsonUtils
import com.lannevel.im.kit.custom.BlackMsgAttachment
import com.lannevel.im.kit.custom.CoinChangeAttachment
import com.lannevel.im.kit.custom.CpCeremonyAttachment
import com.lannevel.im.kit.custom.CpLevelUpdateTestAttachment
import com.lannevel.im.kit.custom.CpMaintainChangeAttachment
import com.lannevel.im.kit.custom.CpVoiceTogetherAttachment
import com.lannevel.im.kit.custom.DiscountDayNoticeAttachment
import com.lannevel.im.kit.custom.FamilyActionAttachment
import com.lannevel.im.kit.custom.GiftBoxChangeAttachment
import com.lannevel.im.kit.custom.GiftCoinChangeAttachment
import com.lannevel.im.kit.custom.GiftSwitchAttachment
import com.lannevel.im.kit.custom.HideMsgAttachment
import com.lannevel.im.kit.custom.InviteAddFamilyAttachment
import com.lannevel.im.kit.custom.InviteAddFamilyTeamPopupAttachment
import com.lannevel.im.kit.custom.InviteAddFamilyTeamUpdateAttachment
import com.lannevel.im.kit.custom.InviteCoupleAttachment
import com.lannevel.im.kit.custom.InviteGameAttachment
import com.lannevel.im.kit.custom.InviteJoinUnionAttachment
import com.lannevel.im.kit.custom.LevelChangeAttachment
import com.lannevel.im.kit.custom.MarketScoreAttachment
import com.lannevel.im.kit.custom.MasterntegralINoteAttachment
import com.lannevel.im.kit.custom.P2pActionAttachment
import com.lannevel.im.kit.custom.ReceiveGiftPackageAttachment
import com.lannevel.im.kit.custom.ReceivedBlindGiftAttachment
import com.lannevel.im.kit.custom.ReceivedCFBlindGiftAttachment
import com.lannevel.im.kit.custom.ReceivedGashaponGiftAttachment
import com.lannevel.im.kit.custom.RoomInviteNearAttachment
import com.lannevel.im.kit.custom.ScoreChangeAttachment
import com.lannevel.im.kit.custom.SendGetKeyPopup
import com.lannevel.im.kit.custom.ShowGiftPackageAttachment
import com.lannevel.im.kit.custom.SmallGameCreateTeamAttachment
import com.lannevel.im.kit.custom.SmallGameSubjectAttachment
import com.lannevel.im.kit.custom.SubjectOptionChangeAttachment
import com.lannevel.im.kit.custom.UpdateDressAttachment
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.lib.avchat.cloud.im.pojo.JQChatRoomImage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMFlags
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMFileMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMImageMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgSender
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage2
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.StringUtils
import com.lannevel.porostwo.bean.UserRoleEnum
import com.lannevel.porostwo.utils.ErrorLogger
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import im.attachment.parser.AttachmentV2Util
import org.json.JSONObject

object IMRoomMessageParser {

  /**
   * Serializes the remote extension map with Gson for the content field; a null map, or one that
   * Gson writes as the literal null, gives null rather than a string.
   */
  private fun setNeExtension(map: Map<String, Any>?): String? {
    if (map == null) return null
    if (GsonUtils.toJson(map) == "null") {
      return null
    } else {
      return GsonUtils.toJson(map)
    }
  }

  /**
   * Fills the given JQIMMessage in place from a parsed IMMessageImpl and returns that same object;
   * the only call here passes a new instance.
   */
  private fun transformNEIMMessage(
    personImMessage: JQIMMessage,
    ne: IMMessageImpl
  ): JQIMMessage {
    //message
    val msgType = ne.msgType
    // Every message is marked as a session message, and the status and direction enums are stored
    // as their numeric values, the direction going into retryCount.
    personImMessage.messageId = ne.uuid
    personImMessage.msgEnvType = JQMsgEnvType.SESSION
    personImMessage.msgStatus = ne.status.value
    personImMessage.retryCount = ne.direct.value
    personImMessage.msgTimeStamp = ne.time

    //sender
    val jqimMsgSender = JQIMMsgSender().apply {
      nickName = ne.fromNick
      senderId = ne.fromAccount
    }
    personImMessage.msgSender = jqimMsgSender

    //flags
    val msgFlags = JQIMFlags().apply {
      visible = ne.isGift_unread
      enabled = true
    }
    personImMessage.msgFlags = msgFlags

    //message body
    when (msgType) {
      // Text keeps its body in customData, and its extension JSON goes into content, the same
      // field the other branches use for the extension.
      MsgTypeEnum.text -> {
        personImMessage.msgType = JQMsgType.MSG_TEXT
        val customMessage = JQIMCustomMessage().apply {
          customData = ne.content
          content = setNeExtension(ne.remoteExtension)
        }
        personImMessage.imMessage = customMessage
      }
      MsgTypeEnum.image -> {
        personImMessage.msgType = JQMsgType.MSG_IMAGE
        // This cast throws if a message typed as image carries another kind of attachment; in
        // parseJson that exception ends the loop, and only the earlier messages are returned.
        val ne_image = ne.attachment as ImageAttachment
        val jqimChatRoomImage = JQChatRoomImage(
          height = ne_image.height,
          width = ne_image.width,
          url = ne_image.url,
          thumbUrl = ne_image.thumbUrl,
          path = ne_image.path
        )

        val jqimImageMessage = JQIMImageMessage().apply {
          chatRoomImg = jqimChatRoomImage
          content = setNeExtension(ne.remoteExtension)
        }
        personImMessage.imMessage = jqimImageMessage

      }
      MsgTypeEnum.audio -> {
        personImMessage.msgType = JQMsgType.MSG_AUDIO
        // The same cast rule applies here; the audio URL is stored in the file name field and the
        // duration in the size field.
        val ne_audio = ne.attachment as AudioAttachment
        val jqimFileMessage = JQIMFileMessage().apply {
          name = ne_audio.url
          size = ne_audio.duration
          content = setNeExtension(ne.remoteExtension)
        }
        personImMessage.imMessage = jqimFileMessage
      }
      MsgTypeEnum.custom -> {
        personImMessage.msgType = JQMsgType.MSG_CUSTOM
        // A V1 attachment is preferred; if the attachment is neither V1 nor V2, msgAttachment
        // stays null.
        val jqAttachmentV2 =
          if (ne.attachment is JQIMMsgAttachment) ne.attachment as JQIMMsgAttachment else null
        val customImMessage2 = JQIMCustomMessage2().apply {
          msgAttachment = jqAttachmentV2
          // fall back to the V2 attachment when it is not a V1 one
          if (msgAttachment == null) {
            msgAttachment = if (ne.attachment is JQIMMsgAttachmentV2) ne.attachment as JQIMMsgAttachmentV2 else null
          }

          content = setNeExtension(ne.remoteExtension)

        }
        personImMessage.imMessage = customImMessage2
      }
      else -> {}
    }
    // For message types other than text, image, audio and custom, msgType and imMessage stay
    // unset, but the header, sender and flags are still filled.
    return personImMessage
  }


  /**
   * filter im message
   * 1.mark the first [unread] messages as unread
   * 2.drop the messages rejected by [interceptor]
   */
  fun filterIMMessage(messages: List<JQIMMessage>?, unread: Int): List<JQIMMessage>? {

    // A null list yields null; otherwise a new list is built, and the input messages themselves
    // are modified.
    return messages?.let { messageList ->

      val filteredList = mutableListOf<JQIMMessage>()
      // Only positions below unread are set to unread, and later items keep their read state; with
      // unread 2 and five messages, items 0 and 1 become unread and items 2 to 4 are left as they
      // were. A count of zero or less marks none.
      messageList.forEachIndexed { index, it ->
        if (index < unread) it.hasRead = false
        // The badge count is cleared on every message, including the ones the interceptor then
        // drops.
        it.badgeCount = null
        if (!interceptor(it)) {
          filteredList.add(it)
        }
      }

      return@let filteredList

    }

  }

    /**
     * true：Don't let the message through
     * false:let the message through
     */
    fun interceptor(message: JQIMMessage): Boolean {
        // A message whose session extension names a showUid matching the current user id, as
        // judged by StringUtils.isNotEqual, is blocked before its attachment is examined.
        getSessionExt(message)?.run {
            if (showUid != null && !StringUtils.isNotEqual(AccountUtil.getUserIdOrEmpty(), showUid)) {
                return true
            }
        }
        // The attachment is looked up through getJQAttachment first, and through AttachmentV2Util
        // only when that gives null.
        var attachment: Any? = getJQAttachment(message)
        if (attachment == null) {
            attachment = AttachmentV2Util.parseAttachment(message)
        }
        // A custom message whose attachment cannot be found under either scheme is blocked;
        // non-custom messages with no attachment fall through to the else branch and pass.
        if (message.msgType == JQMsgType.MSG_CUSTOM && attachment == null) {
            return true
        }
        // Most listed attachment types are always blocked. The conditional ones: union and family
        // invites are blocked when they carry a msgId, game invites when status is not 0, couple
        // invites when status is not 1, and MasterntegralINoteAttachment for every role except
        // USER_LEADER and USER_NEW_LEADER. For example, an InviteGameAttachment with status 0
        // passes and one with status 2 is blocked. Types not listed pass.
        return when (attachment) {
            is CpMaintainChangeAttachment -> true
            is MarketScoreAttachment -> true
            is InviteAddFamilyTeamPopupAttachment -> true
            is CoinChangeAttachment -> true
            is RoomInviteNearAttachment -> true
            is ReceivedGashaponGiftAttachment -> true
            is ReceivedBlindGiftAttachment -> true
            is ReceivedCFBlindGiftAttachment -> true
            is GiftCoinChangeAttachment -> true
            is CpVoiceTogetherAttachment -> true
            is FamilyActionAttachment -> true
            is HideMsgAttachment -> true
            is InviteJoinUnionAttachment -> !attachment.msgId.isNullOrEmpty()
            is InviteGameAttachment -> attachment.status != 0//只有这个为成立的需要
            is ScoreChangeAttachment -> true
            is LevelChangeAttachment -> true
            is CpLevelUpdateTestAttachment -> true
            is P2pActionAttachment -> true
            is InviteCoupleAttachment -> attachment.status != 1
            is InviteAddFamilyAttachment -> !attachment.msgId.isNullOrEmpty()
            is InviteAddFamilyTeamUpdateAttachment -> true
            is UpdateDressAttachment -> true
            is CpCeremonyAttachment -> true
            is GiftSwitchAttachment -> true
            is GiftBoxChangeAttachment -> true
            is SendGetKeyPopup -> true
            is SubjectOptionChangeAttachment -> true
            is SmallGameCreateTeamAttachment -> true
            is SmallGameSubjectAttachment -> true
            is MasterntegralINoteAttachment -> AccountUtil.userRole != UserRoleEnum.USER_LEADER && AccountUtil.userRole != UserRoleEnum.USER_NEW_LEADER
            is BlackMsgAttachment -> true
            is ShowGiftPackageAttachment -> true
            is DiscountDayNoticeAttachment -> true
            else -> false
        }
    }

    /**
     * Returns an empty list for null or empty input, for a code other than 0, or for a missing or
     * empty data array; optInt yields 0 when code is absent, so a reply without a code is
     * processed too.
     */
    fun parseJson(json: String?): List<JQIMMessage> {
        val data = mutableListOf<JQIMMessage>()
        if (json.isNullOrEmpty()) {
            return data
        }
        try {
            val jsonObj = JSONObject(json)
            val code = jsonObj.optInt("code")
            if (code == 0) {
                val dataArray = jsonObj.optJSONArray("data") ?: return data
                if (dataArray.length() <= 0) return data
                for (i in 0 until dataArray.length()) {
                    val jsonItem = dataArray.optJSONObject(i)
                    // Each item gets a new IMMessageImpl, and items whose parseJson returns false
                    // are skipped without error.
                    val saveMsg = IMMessageImpl()
                    if (saveMsg.parseJson(jsonItem)) {
                        //filter message attach types
                        val att = saveMsg.attachment
                        // These types are dropped here and also in interceptor, except
                        // ReceiveGiftPackageAttachment, which only this loop drops.
                        if (att is LevelChangeAttachment // 等级变化
                            || att is CpLevelUpdateTestAttachment // 情侣互动升级
                            || att is ShowGiftPackageAttachment //展示礼包
                            || att is ReceiveGiftPackageAttachment//领取礼包
                            || att is MarketScoreAttachment //mark 积分变化信息
                            || att is UpdateDressAttachment //tag 装扮状态改变
                        ) {
                            continue
                        }
                        // This follows the same role rule as interceptor: the note reaches only
                        // leader and new-leader accounts.
                        if (att is MasterntegralINoteAttachment
                            && AccountUtil.userRole != UserRoleEnum.USER_LEADER
                            && AccountUtil.userRole != UserRoleEnum.USER_NEW_LEADER
                        ) {
                            continue
                        }
                        // Only P2P actions with status 24 are dropped here, while interceptor
                        // blocks every P2pActionAttachment.
                        if (att is P2pActionAttachment && att.status == 24) {
                            continue
                        }
                        if (att is DiscountDayNoticeAttachment) {
                            continue
                        }
                        data.add(transformNEIMMessage(JQIMMessage(), saveMsg))
                    }
                }
            }
        } catch (e: Throwable) {
            // Any throwable, whether a JSON syntax error or a failed cast in transformNEIMMessage,
            // is logged and stops the loop; the messages collected before it are still returned.
            ErrorLogger.logThrowableWithType(e)
            e.printStackTrace()
        }
        return data
    }
}
