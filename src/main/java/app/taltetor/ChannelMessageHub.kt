/*
 * Receives chat-room and group IM messages for one room id and passes them to a room listener,
 * plus either a chat listener or a game listener. registerCallbacks hooks up two CloudManager
 * channels. The chat-room callback feeds onMessages, which filters by roomId and turns custom JSON
 * payloads into typed attachments by their action code. The player listener parses V2 attachments
 * and hands them to showAttachmentAnimation. setRoomId must run before registerCallbacks, because
 * the room id is read when the listeners are built and for every message; unregisterCallbacks
 * tears everything down and sets released.
 */
package app.taltetor

import android.text.TextUtils

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.FamilyActionAttachment
import com.lannevel.im.kit.custom.FamilyChatChannelGameAttachment
import com.lannevel.im.kit.custom.FamilyGameChannelGameResultAttachment
import com.lannevel.im.kit.custom.FamilyGameChannelStatusAttachment
import com.lannevel.im.kit.custom.FamilyPubTopicAttachment
import com.lannevel.im.kit.custom.FamilyRoomGameChannelMicChangeAttachment
import com.lannevel.im.kit.custom.FamilyRoomGiftExpiredAttachment
import com.lannevel.im.kit.custom.FamilyRoomSwitchAttachment
import com.lannevel.im.kit.custom.FamilySendGiftAttachment
import com.lannevel.im.kit.custom.FamilyVoiceChannelWatchChangeAttachment
import com.lannevel.im.kit.custom.FamilyWisAttachment
import com.lannevel.im.kit.custom.GameSwitchConfirmAttachment
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage2
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.sdk.HeartBeatUtil
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.business.cpv2.dialog.CpV2AnimDialog
import com.lannevel.porostwo.business.family.tencent.attach.FamilyCpUpgradeAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyCpUpgradeSuccessAttach
import com.lannevel.porostwo.business.family.tencent.attach.InviteFamilyAttach
import com.lannevel.porostwo.business.gift.GiftAnimManager
import com.lannevel.porostwo.business.gift.enum_.GiftAnimRoomType
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.platformactivity.attachment.LikeUpdateAttachment
import com.lannevel.porostwo.business.txfamilychannel.immessage.BanquetEventAttachment
import com.lannevel.porostwo.business.txfamilychannel.immessage.BanquetHomeRefreshAttachment
import com.lannevel.porostwo.business.txfamilychannel.immessage.BanquetRedPacketResultAttachment
import com.lannevel.porostwo.business.txfamilychannel.immessage.CPDescTipsAttachment
import com.lannevel.porostwo.business.txfamilychannel.immessage.GameSystemTextAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.AvatarDressBuyOrLotteryAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.CPShakehandPackAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.CpV2LevelChangedAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.RefreshTableBilliardsAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.VoiceChannelLockAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.VoiceChannelRefreshRoomInfoAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.showDressGiftAnimation
import com.lannevel.porostwo.utils.SoundPlayer
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember

import com.lannevel.lib.avchat.AvKitSpeechRecognitionUtil
import app.cloud.CloudManager
import app.cloud.log.Reporter
import app.cloud.callback.ChatRoomMessageCallback
import app.chat.notify.ChatRoomMessageHandler as PlayerListener
import app.media.utils.AppUtils
import app.media.utils.RoomViewModel
import app.im.listener.ImEventListener
import app.utils.LogUtils2
import family.wis.attach.WisAttachListener
import im.attachment.parser.AttachmentV2Util

class ChannelMessageHub {
  /**
   * setGameListener and setChatListener each clear both this and chatListener before storing their
   * own, so at most one of the two is held at a time.
   */
  private var gameListener: WisAttachListener? = null
  private var roomListener: ImEventListener? = null
  private var chatListener: FamilyMessageCallback? = null
  /**
   * Used to filter every incoming message and is null until setRoomId; with a null roomId, a
   * message whose roomId is also null passes the != check.
   */
  private var roomId: String? = null
  /**
   * Set only by unregisterCallbacks and never reset; it blocks registerCallbacks and the listener
   * setters, but not setRoomId or message delivery.
   */
  private var released = false
  /**
   * Built on first access by createGiftAnimator, so the FAMILY-type GiftAnimManager is fetched
   * only when a dialog is first queued.
   */
  val giftAnimator by AppUtils.lazyNone { createGiftAnimator() }

  companion object {
    private fun createGiftAnimator(): GiftAnimManager {
      return GiftAnimManager.getInstance(GiftAnimRoomType.FAMILY)
    }
  }

  /**
   * Checks the attachment's type in order and acts on the first match, ignoring any other type.
   * The dress and CP level-change dialogs are queued on giftAnimator rather than shown directly.
   * The billiards refresh asks the room listener to reload the rank for the current room's game
   * type, and the remaining types go straight to the room listener.
   */
  private fun showAttachmentAnimation(v: JQIMMsgAttachmentV2) {
    if (v is AvatarDressBuyOrLotteryAttachment) {
      val dialog = v.showDressGiftAnimation(GiftAnimRoomType.FAMILY)
      // showDressGiftAnimation may return no dialog, in which case nothing is queued.
      dialog?.let { giftAnimator.add(it) }
    } else if (v is RefreshTableBilliardsAttachment) {
      roomListener?.onRankChanged(LiveVoiceActivity.currentRoom?.gameType)
    } else if (v is CPShakehandPackAttachment) {
      roomListener?.onCpShakehand(v)
    } else if (v is CpV2LevelChangedAttachment) {
      // The CP dialog needs an activity; if there is no top activity, the level change is dropped.
      val act = AppUtils.getTopActivity()
      if (act != null) {
        giftAnimator.add(CpV2AnimDialog(act).setAttachment(v))
      }
    } else if (v is VoiceChannelLockAttachment) {
      roomListener?.onVoiceChannelLock(v)
    } else if (v is VoiceChannelRefreshRoomInfoAttachment) {
      roomListener?.onClosed()
    }
  }

  /**
   * Does nothing after release. The id keys only the chat-room callback; the player listener is
   * keyed by roomId, so without setRoomId it is registered under the empty string.
   */
  fun registerCallbacks(mCallbackId: String) {
    if (released) return
    CloudManager.addChatRoomMessageCallback(
        mCallbackId,
        object : ChatRoomMessageCallback {
          override fun onMessagesReceived(messages: List<JQIMMessage>) {
            super.onMessagesReceived(messages)
            // onMessages applies the room filter, so this forwards the whole batch unfiltered.
            onMessages(messages)
          }

          override fun onChatRoomEnterResult(code: Int, msg: String) {
            super.onChatRoomEnterResult(code, msg)
            // Every enter result, success or failure, reaches the room listener through onError.
            onError(code, msg)
          }

          override fun onMembersEntered(members: List<ChatRoomMember>) {
            super.onMembersEntered(members)
          }

          override fun onMembersExited(members: List<ChatRoomMember>) {
            super.onMembersExited(members)
          }

          override fun onChatRoomExitResult(code: Int, msg: String) {
            super.onChatRoomExitResult(code, msg)
          }

          override fun onChatRoomKicked(code: Int, msg: String) {
            super.onChatRoomKicked(code, msg)
          }

          override fun onChatRoomNotice(msg: String) {
            super.onChatRoomNotice(msg)
          }

          override fun onDebugLog(message: String) {
            // Each debug line from the chat-room callback is sent to Reporter.
            message?.let {
              Reporter.log(it)
            }
          }
        }
    )
    CloudManager.addPlayerListener(
        roomId ?: "",
        object : PlayerListener(roomId.orEmpty()) {
          override fun onMessage(groupMessage: JQIMMessage) {
            // Messages that AttachmentV2Util cannot turn into an attachment are dropped before the
            // room check, and of the rest only MSG_CUSTOM ones reach showAttachmentAnimation.
            val v = AttachmentV2Util.parse(groupMessage) ?: return
            // the listener's own group id, fixed when it was registered
            if (groupMessage.roomId != groupId) {
              return
            }
            if (groupMessage.msgType == JQMsgType.MSG_CUSTOM) {
              showAttachmentAnimation(v)
            }
          }
        }
    )
  }

  /**
   * Forwards the enter result unchanged; with no room listener set, it is a no-op.
   */
  fun onError(code: Int, msg: String?) {
    roomListener?.onEnterRoomCallback(code, msg)
  }

  /**
   * Handles only custom and text messages, in list order, and skips every other type; both
   * handlers drop messages whose roomId differs from the one set here.
   */
  fun onMessages(messages: List<JQIMMessage>) {
    for (message in messages) {
      if (message.msgType == JQMsgType.MSG_CUSTOM) {
        onCustomMessage(message)
      } else if (message.msgType == JQMsgType.MSG_TEXT) {
        onTextMessage(message)
      }
    }
  }

  /**
   * The payload must be a JQIMCustomMessage2, and that cast runs before the try, so only failures
   * after it are caught. Any exception thrown while parsing or inside a branch skips onRawMessage
   * for that message.
   */
  private fun onCustomMessage(message: JQIMMessage) {
    val messageRoomId: String? = message.roomId
    val baseMessage = message.imMessage
    val content = (baseMessage as JQIMCustomMessage2).tenCustomData ?: ""
    val msgSender = message.msgSender
    if (messageRoomId != roomId) {
      return
    }
    try {
      LogUtils2.log("MCChannel", "==message===$content")
      val json = JSON.parseObject(content)
      var action = json.getString("action")
      // Messages with no action, or with the generic voice channel action, name their real type in
      // KEY_TYPE. For example, {"action":"VOICE_CHANNEL_ACTION","KEY_TYPE":"548"} resolves to 548
      // and is handled as a game status update.
      if (TextUtils.isEmpty(action) || "VOICE_CHANNEL_ACTION" == action) {
        action = json.getString("KEY_TYPE")
      }
      // Codes with no branch fall through silently and still reach onRawMessage.
      when (action) {
        "26010522" -> {
          val attach = FamilyCpUpgradeAttach(action)
          attach.parseData(json)
        }

        "26010523" -> {
          val attach = FamilyCpUpgradeSuccessAttach(action)
          attach.parseData(json)
          roomListener?.onCpUpgradeDone(attach)
        }

        "357", "358" -> {
          val attachment = RoomActionAttachment()
          // The check runs on a freshly built attachment, so it sees that attachment's default
          // value. When that value is empty and the payload has user_id, the id is copied under
          // target_user_id so that fromJson picks it up.
          if (attachment.target_user_id.isNullOrEmpty()) {
            if (json.containsKey("user_id")) {
              json["target_user_id"] = json.getString("user_id")
            }
          }
          attachment.fromJson(json)
          // A room action without a sender is dropped; an error thrown by the listener is
          // swallowed so that onRawMessage still runs.
          if (msgSender != null) {
            try { roomListener?.onRoomAction(msgSender, attachment) } catch (_: Throwable) { }
          }
        }

        "501" -> {
          val attach = InviteFamilyAttach(action)
          attach.parseData(json)
          roomListener?.onFamilyInvite(attach)
        }

        "505" -> {
          val attachment = FamilySendGiftAttachment(action)
          attachment.fromJson(json)
          // Gift messages reach both the chat and room listeners, with the raw JSON text alongside
          // the parsed attachment.
          chatListener?.onFamilyGiftSent(content, attachment)
          roomListener?.onSendGift(content, attachment)
        }

        "522" -> {
          val attach = FamilyCpUpgradeAttach(action)
          attach.parseData(json)
          roomListener?.onCpUpgrade(attach)
        }

        "523" -> {
          val attach = FamilyCpUpgradeSuccessAttach(action)
          attach.parseData(json)
          roomListener?.onCpUpgradeSuccess(attach)
        }

        "532",
        "533" -> {
          val attachment = FamilyActionAttachment(action)
          attachment.fromJson(json)
          // The join sound plays only for 532, and only when the subject is someone other than the
          // signed-in user.
          if (action == "532" && attachment.userId != AccountUtil.getUserIdOrEmpty()) {
            SoundPlayer.play(AppUtils.buildMp3Url("family_join_room"), false)
          }
          roomListener?.onFamilyAction(attachment)
          // For 533, both user ids are also logged for tracing.
          if (action == "533") {
            Reporter.log(
                "TXCustomMessageDelegate_off_mic: isAccountUser: ${AccountUtil.getUserIdOrEmpty() == attachment.userId}, accountUserId: ${AccountUtil.getUserIdOrEmpty()}, attachmentUserId: ${attachment.userId}"
            )
          }
        }

        "546" -> {
          val attachment = FamilyActionAttachment(action)
          attachment.fromJson(json)
          // Only when the target is the signed-in user does the client stop speech recognition,
          // clear the heartbeat's mic flag and channel ids, leave the seat and show a short toast.
          if (attachment.userId == AccountUtil.getUserIdOrEmpty()) {
            AvKitSpeechRecognitionUtil.stopSpeechRecognition2()
            val heart = HeartBeatUtil
            heart.voskTrackData.isOnMic = false
            heart.voskTrackData.updateFamilyVoiceChannelId(null, null)
            heart.voskTrackData.updatePlatformVoiceChannelId(null, null)
            CloudManager.leaveSeat()
            ToastUtils.showShort("您的家人暂时帮您闭麦了～")
          }

          // For any target, a member bean with role "357" is posted to the shared RoomViewModel;
          // postValue allows this to run off the main thread.
          PorosApplication.instance.getViewModel(RoomViewModel::class.java).getFamilyMember().postValue(
              FamilyMemberBean().apply {
                user_id = attachment.userId
                role = "357"
              })
          PorosApplication.instance.getViewModel(RoomViewModel::class.java).getFamilyMember().postValue(
              FamilyMemberBean().apply {
                user_id = attachment.userId
                role = "357"
              })
        }

        "547" -> {
          val attachment = FamilyGameChannelGameResultAttachment(action)
          // This payload keeps its fields under KEY_DATA, so the nested object is parsed instead
          // of the top level; codes 622/623 and 10001 do the same.
          attachment.fromJson(json.getJSONObject("KEY_DATA"))
          roomListener?.onGameResult(attachment)
        }

        "548" -> {
          val attachment = FamilyGameChannelStatusAttachment(action)
          attachment.fromJson(json)
          roomListener?.onGameStatus(attachment)
        }

        "549" -> {
          val attachment = FamilyRoomSwitchAttachment(action)
          attachment.fromJson(json)
          roomListener?.onRoomSwitch(attachment)
        }

        "589" -> {
          val attachment = LikeUpdateAttachment(action)
          attachment.fromJson(json)
          roomListener?.onLikeUpdate(attachment)
        }

        "609" -> {
          val attachment = CPDescTipsAttachment(action)
          attachment.fromJson(json)
        }

        "5501",
        "5502" -> {
          val attachment = FamilyRoomGameChannelMicChangeAttachment(action)
          attachment.fromJson(json)
          // Mic changes go out to all three listeners, but at most one of the game and chat
          // listeners is set at any time.
          gameListener?.onMicChange(action, attachment)
          chatListener?.onFamilyMicChange(action, attachment)
          roomListener?.onGameMicChanged(attachment)
        }

        "5500",
        "5505" -> {
          val attachment = FamilyRoomGiftExpiredAttachment(action)
          attachment.fromJson(json)
          roomListener?.onGiftExpired(attachment)
        }

        "5511",
        "5512",
        "5513",
        "5514",
        "5515",
        "5516" -> {
          val attachment = FamilyWisAttachment(action)
          attachment.fromJson(json)
          gameListener?.onWisAttach(attachment)
        }

        "5520",
        "5521",
        "5522" -> {
          val attachment = GameSwitchConfirmAttachment(action)
          attachment.fromJson(json)
          gameListener?.onGameSwitchConfirm(attachment)
          chatListener?.onGameSwitchConfirm(attachment)
          roomListener?.onGameSwitchConfirm(attachment)
        }

        "622",
        "623" -> {
          val attachment = FamilyVoiceChannelWatchChangeAttachment(action)
          attachment.fromJson(json.getJSONObject("KEY_DATA"))
          // Only the count from the parsed data reaches the room listener.
          roomListener?.onTextNotice(attachment.count)
        }

        "5525" -> {
          val attachment = BanquetEventAttachment(action)
          attachment.fromJson(json)
          roomListener?.onBanquetEvent(attachment)
        }

        "5526" -> {
          val attachment = BanquetHomeRefreshAttachment(action)
          attachment.fromJson(json)
          roomListener?.onBanquetHomeRefresh(attachment)
        }

        "5531" -> {
          GameSystemTextAttachment(action).fromJson(json)
        }

        "5666" -> {
          roomListener?.onOffMicChanged(false)
        }

        "582" -> {
          BanquetRedPacketResultAttachment(action).fromJson(json)
        }

        "626" -> {
          roomListener?.onReset()
        }

        "10001" -> {
          val attachment = FamilyChatChannelGameAttachment(action)
          attachment.fromJson(json.getJSONObject("KEY_DATA"))
        }

        "5524",
        "11000",
        "11002" -> {
          val attachment = FamilyPubTopicAttachment(action)
          attachment.fromJson(json)
          chatListener?.onFamilyTopicPublished(action, attachment)
        }
      }
      // Runs for every custom message of this room whose parsing and branch completed, including
      // messages with unknown codes.
      roomListener?.onRawMessage(message)
    } catch (e: Exception) {
      // Errors are logged and printed but not rethrown, so onMessages goes on with the rest of the
      // batch.
      LogUtils2.log("imListener", e.message)
      e.printStackTrace()
    }
  }

  /**
   * Text messages are not parsed; those for this room go straight to the room listener.
   */
  private fun onTextMessage(message: JQIMMessage) {
    if (message.roomId != roomId) {
      return
    }
    roomListener?.onRawMessage(message)
  }

  /**
   * Removes the P2P callback by this id and the group callback by roomId, releases the FAMILY gift
   * animation type, then marks the hub released and drops all listeners. Messages delivered after
   * this reach no listener.
   */
  fun unregisterCallbacks(callbackId: String) {
    CloudManager.removeP2pCallback(callbackId)
    CloudManager.removeGroupCallbackById(roomId.orEmpty())
    GiftAnimManager.releaseType(GiftAnimRoomType.FAMILY)
    released = true
    roomListener = null
    gameListener = null
    chatListener = null
  }


  /**
   * Drops the game and chat listeners but keeps the room listener; the setters for both of those
   * listeners call this first.
   */
  fun clearListeners() {
    gameListener = null
    chatListener = null
  }

  fun setRoomListener(wisAttachListener: ImEventListener?) {
    if (released) return
    // Unlike the other setters, this leaves the game and chat listeners untouched.
    this.roomListener = wisAttachListener
  }

  fun setChatListener(wisAttachListener: FamilyMessageCallback?) {
    if (released) return
    clearListeners()
    this.chatListener = wisAttachListener
  }

  fun setRoomId(roomId: String) {
    // Not blocked by release. Changing it after registerCallbacks changes the filter in
    // onMessages, but not the key or groupId of the player listener.
    this.roomId = roomId
  }

  fun setGameListener(wisAttachListener: WisAttachListener?) {
    if (released) return
    clearListeners()
    this.gameListener = wisAttachListener
  }


}
