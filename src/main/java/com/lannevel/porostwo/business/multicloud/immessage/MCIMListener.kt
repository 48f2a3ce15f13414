/*
 * Routes IM messages for a single room to feature listeners, dropping anything whose session id
 * differs from the stored room id. startListening registers a room callback and a group callback.
 * The room callback's batches go through handleMessages, which sends custom messages to
 * handleCustomMessage and text messages to handleTextMessage. The group callback's custom
 * attachments go to handleRoomPropAction. handleCustomMessage parses the JSON content, picks a
 * type key, builds the matching attachment and forwards it to the multi-cloud, family and karaoke
 * listeners it applies to. The expected order is setRoomId, the listener setters, startListening,
 * then release2 with the same callback id.
 */
package com.lannevel.porostwo.business.multicloud.immessage

import android.text.TextUtils
import android.util.Log
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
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
import com.lannevel.lib.avchat.AvKitSpeechRecognitionUtil
import com.lannevel.lib.avchat.cloud.JQCloudManager
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.ImChatMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage2 as JQIMCustomMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.lib.avchat.cloud.im.pojo.MessageSender
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.sdk.HeartBeatUtil
import com.lannevel.poros.utils.AccountUtil as GlobalStateHolder
import com.lannevel.porostwo.toMp3Url
import com.lannevel.porostwo.ApplicationViewModel
import com.lannevel.porostwo.bean.FamilyMemberBean
import com.lannevel.porostwo.business.family.karaoke.immessage.FamilyKaraokeListener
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
import com.lannevel.porostwo.nim.NimGroupMessageListener
import com.lannevel.porostwo.nim.attachmentv2.group.AvatarDressBuyOrLotteryAttachment
import com.lannevel.porostwo.nim.attachmentv2.group.AvatarDressDialogFactory
import com.lannevel.porostwo.utils.LogUtil2
import com.lannevel.logger.Logger
import logging.ZmLog
import roomim.RoomMessageListener
import familyim.FamilyMessageListener
import imattachment.AttachmentUtils

class MCIMListener {
    /**
     * Session filter for every handler and key for the group callback. It is read when
     * startListening and release2 run, so changing it between them leaves the group callback
     * registered under the old key.
     */
    private var roomId: String? = null
    private var multiCloudListener: MultiCloudListener? = null
    private var familyListener: FamilyMessageListener? = null
    /**
     * Receives nearly every type key, plus raw messages and errors, and is cleared only by
     * release2.
     */
    private var karaokeListener: FamilyKaraokeListener? = null
    /**
     * Resolved on first access only. release2 removes the FAMILY instance from GiftAnimManager but
     * does not reset this lazy value.
     */
    val giftAnimManager: GiftAnimManager by lazy {
        GiftAnimManager.getInstance(GiftAnimRoomType.FAMILY)
    }

    /**
     * Set by release2 and never cleared, so startListening and the listener setters stay no-ops
     * for this instance afterwards.
     */
    private var released = false

    /**
     * Handles attachments from the group callback by their action code. Codes other than the two
     * below are ignored.
     */
    private fun handleRoomPropAction(attachment: JQIMMsgAttachmentV2) {
        with(attachment) {
            when (actionCode) {
                "buy_or_lottery_prop_v2" -> {
                    // The attachment is cast without a check, so this code must only arrive on an
                    // AvatarDressBuyOrLotteryAttachment. When the factory returns null, nothing is
                    // queued on the gift animation manager.
                    AvatarDressDialogFactory.create(
                        this as AvatarDressBuyOrLotteryAttachment,
                        GiftAnimRoomType.FAMILY
                    )?.apply {
                        giftAnimManager.add(this)
                    }
                }
                "refresh_table_billiards_prop" -> {
                    Log.i("xgf", "ACTION_ROOM_REFRESH_TABLE_BILLIARDS_PROP")
                    // Re-sends the game type of the current live room, which is null when there is
                    // no current room.
                    karaokeListener?.onGameTypeChange(LiveVoiceActivity.getCurrentRoom()?.gameType)
                }
            }
        }
    }

    /**
     * Text messages carry no type key, so they are only session-filtered and then passed raw to
     * the karaoke listener.
     */
    private fun handleTextMessage(message: ImChatMessage) {
        val messageSessionId = message.sessionId
        if (messageSessionId != roomId) {
            return
        }

        karaokeListener?.onRawMessage(message)
    }

    private fun handleCustomMessage(message: ImChatMessage) {
        val sessionId = message.sessionId
        val attachment: JQIMCustomMessage = message.attachment as JQIMCustomMessage
        val customContent: String = attachment.content ?: ""
        val sender: MessageSender? = message.sender
        if (sessionId != roomId) {
            return
        }
        // Any exception while parsing or dispatching lands in the catch below, which also skips
        // the onRawMessage call at the end.
        try {
            Logger.d("MCChannel", "==message===$customContent")
            val data: JSONObject = JSON.parseObject(customContent)
            // Type key resolution: "action" wins unless it is empty or the generic
            // "VOICE_CHANNEL_ACTION" marker, in which case "KEY_TYPE" is used. For example,
            // {"action":"VOICE_CHANNEL_ACTION","KEY_TYPE":"5501"} resolves to "5501" and takes the
            // mic-change branch, while {"action":"357"} goes to handleRoomAction. Keys with no
            // branch reach only onRawMessage.
            var key_type = data.getString("action")
            if (TextUtils.isEmpty(key_type) || "VOICE_CHANNEL_ACTION" == key_type) {
                key_type = data.getString("KEY_TYPE")
            }
            when (key_type) {
                // 房间公告
                "5524", "11000", "11002" -> {
                    val roomAction = FamilyPubTopicAttachment(key_type)
                    roomAction.fromJson(data)
                    // Pub-topic updates go only to the multi-cloud listener.
                    multiCloudListener?.onPubTopic(key_type, roomAction)
                }

                // 麦位状态改变
                "5501", "5502" -> {
                    // Mic changes, like game-switch confirmations, reach all three listeners in
                    // the order family, multi-cloud, karaoke.
                    val micChangeAttachment = FamilyRoomGameChannelMicChangeAttachment(key_type)
                    micChangeAttachment.fromJson(data)

                    familyListener?.onMicChange(key_type, micChangeAttachment)
                    multiCloudListener?.onMicChange(key_type, micChangeAttachment)

                    karaokeListener?.onMicChange(micChangeAttachment)
                }

                "5500", "5505" -> {
                    // 礼物特效过期
                    val attachment = FamilyRoomGiftExpiredAttachment(key_type)
                    attachment.fromJson(data)
                    karaokeListener?.onGiftExpired(attachment)
                }

                "5511", "5512", "5513", "5514", "5515", "5516" -> // 私信
                {
                    val wisAttachment = FamilyWisAttachment(key_type)
                    wisAttachment.fromJson(data)

                    // These keys go only to the family listener.
                    familyListener?.onFamilyWis(wisAttachment)
                }

                "357", "358" -> {
                    // The sender is kept so that handleRoomAction can drop room actions that have
                    // none.
                    handleRoomAction(data, sender)
                }

                "549" -> {
                    val roomSwitchAttachment = FamilyRoomSwitchAttachment(key_type)
                    roomSwitchAttachment.fromJson(data)

                    karaokeListener?.onRoomSwitch(roomSwitchAttachment)
                }

                "548" -> {
                    val gameStatusAttachment = FamilyGameChannelStatusAttachment(key_type)
                    gameStatusAttachment.fromJson(data)

                    karaokeListener?.onGameStatus(gameStatusAttachment)
                }

                "547" -> {
                    val gameResultAttach =
                        FamilyGameChannelGameResultAttachment(key_type)
                    // This branch, like the "622"/"623" and "10001" branches, parses the nested
                    // KEY_DATA object instead of the top-level JSON.
                    gameResultAttach.fromJson(data.getJSONObject("KEY_DATA"))

                    karaokeListener?.onGameResult(gameResultAttach)
                }
                "5520",
                "5521",
                "5522" -> {
                    val gameSwitchAttachment = GameSwitchConfirmAttachment(key_type)
                    gameSwitchAttachment.fromJson(data)

                    familyListener?.onGameSwitchConfirm(gameSwitchAttachment)
                    multiCloudListener?.onGameSwitchConfirm(gameSwitchAttachment)

                    karaokeListener?.onGameSwitchConfirm(gameSwitchAttachment)
                }

                "5666" -> {
                    // Carries no attachment; it only disables games on the karaoke listener.
                    karaokeListener?.setGameEnabled(false)
                }

                "505" -> {
                    val attachment = FamilySendGiftAttachment(key_type)
                    attachment.fromJson(data)

                    // Both gift receivers get the unparsed content string as well as the parsed
                    // attachment.
                    multiCloudListener?.onSendGift(customContent, attachment)
                    karaokeListener?.onSendGift(customContent, attachment)
                }

                "622", "623" -> {
                    val countChangeAttachment = FamilyVoiceChannelWatchChangeAttachment(key_type)
                    countChangeAttachment.fromJson(data.getJSONObject("KEY_DATA"))

                    // Only the parsed count is forwarded, not the attachment itself.
                    karaokeListener?.onWatchCountChange(countChangeAttachment.count)
                }

                "10001" -> {
                    val chatGameAttach = FamilyChatChannelGameAttachment(key_type)
                    chatGameAttach.fromJson(data.getJSONObject("KEY_DATA"))
                }

                "501" -> {
                    val inviteAttach = InviteFamilyAttach(key_type)
                    // The invite and CP upgrade attachments are filled through parseData rather
                    // than fromJson.
                    inviteAttach.parseData(data)
                    karaokeListener?.onInviteFamily(inviteAttach)
                }

                "5525" -> {
                    val gameResultAttach = BanquetEventAttachment(key_type)
                    gameResultAttach.fromJson(data)
                    karaokeListener?.onBanquetEvent(gameResultAttach)
                }

                "5526" -> {
                    val bean = BanquetHomeRefreshAttachment(key_type)
                    bean.fromJson(data)

                    karaokeListener?.onBanquetHomeRefresh(bean)
                }

                "609" -> {
                    val tipsAttachment = CPDescTipsAttachment(key_type)
                    tipsAttachment.fromJson(data)
                }

                "582" -> {
                    val resultAttachment = BanquetRedPacketResultAttachment(key_type)
                    resultAttachment.fromJson(data)
                }

                "522" -> {
                    val bean = FamilyCpUpgradeAttach(key_type)
                    bean.parseData(data)

                    karaokeListener?.onCpUpgrade(bean)
                }
                "523" -> {
                    val bean = FamilyCpUpgradeSuccessAttach(key_type)
                    bean.parseData(data)

                    karaokeListener?.onCpUpgradeSuccess(bean)
                }
                "5531" -> {
                    val bean = GameSystemTextAttachment(key_type)
                    bean.fromJson(data)
                }
                "589" -> {
                    val bean = LikeUpdateAttachment(key_type)
                    bean.fromJson(data)
                    karaokeListener?.onLikeUpdate(bean)
                }
                "532", "533" -> handleFamilyAction(
                    key_type!!,
                    data
                )
                // 被家人闭麦
                "546" -> {
                    // Only the targeted user tears down local mic state. Speech recognition stops,
                    // the heartbeat params are marked off-mic with both channel ids cleared, the
                    // cloud mic is closed and a toast is shown. Every client, targeted or not,
                    // then posts a member update tagged "357" to the application view model.
                    val action = FamilyActionAttachment(key_type)
                    action.fromJson(data)
                    if (action.userId == GlobalStateHolder.getUserIdOrEmpty()) {
                        AvKitSpeechRecognitionUtil.stopRecognition()
                        HeartBeatUtil.getHeartBeatParams().setOnMic(false)
                        HeartBeatUtil.getHeartBeatParams().updateFamilyVoiceChannelId(null, null)
                        HeartBeatUtil.getHeartBeatParams().updatePlatformVoiceChannelId(null, null)
                        JQCloudManager.closeMic()
                        ToastUtils.showShort("您的家人暂时帮您闭麦了～")
                    }
                    PorosApplication.instance.getViewModel(ApplicationViewModel::class.java)
                        .familyMemberUpdate.postValue(FamilyMemberBean(action.userId, type = "357"))
                    PorosApplication.instance.getViewModel(ApplicationViewModel::class.java)
                        .familyMemberUpdate.postValue(FamilyMemberBean(action.userId, type = "357"))
                }
            }

            // Reached for every custom message whose parsing and dispatch did not throw, whether
            // or not its key matched a branch.
            karaokeListener?.onRawMessage(message)
        } catch (e: Exception) {
            Logger.d("imListener", e.message)
            e.printStackTrace()
        }
    }

    /**
     * Shared by keys "532" and "533". The karaoke listener gets the action for both, after the
     * join sound for "532" and before the diagnostic log for "533".
     */
    private fun handleFamilyAction(actionType: String, data: JSONObject){
        val action = FamilyActionAttachment(actionType)
        action.fromJson(data)
        if (actionType == "532") {
            // The join sound plays only when another user's id is in the attachment, so the local
            // user's own join stays silent.
            val isPub = action.userId != GlobalStateHolder.getUserIdOrEmpty()
            if (isPub) {
                LogUtil2.play("family_join_room".toMp3Url(), false)
            }
        }
        karaokeListener?.onFamilyAction(action)
        if (actionType == "533") {
            // Records whether the off-mic target is the logged-in account, alongside both ids.
            ZmLog.log(
                "TXCustomMessageDelegate_off_mic: isAccountUser: ${GlobalStateHolder.getUserIdOrEmpty() == action.userId}, accountUserId: ${GlobalStateHolder.getUserIdOrEmpty()}, attachmentUserId: ${action.userId}"
            )
        }
    }

    private fun handleRoomAction(data: JSONObject, sender: MessageSender?) {
        val attachment = RoomActionAttachment()

        // The fallback from "user_id" is written into the caller's JSON object before parsing, so
        // data is changed in place.
        if (TextUtils.isEmpty(attachment.target_user_id) && data.containsKey("user_id")) {
            data["target_user_id"] = data.getString("user_id")
        }


        attachment.fromJson(data)

        // Room actions without a sender are not dispatched. Listener throwables are logged and swallowed
        // here so they cannot reach the outer catch and skip onRawMessage.
        if (sender != null) {
            karaokeListener?.run {
                try {
                    onRoomAction(sender, attachment)
                } catch (e: Throwable) {
                    Logger.d("imListener", e.message)
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Errors from the room callback go only to the karaoke listener.
     */
    fun handleError(errorCode: Int, msg: String?) {
        karaokeListener?.onError(errorCode, msg)
    }

    /**
     * Message types other than custom and text are skipped, and messages are handled in batch
     * order.
     */
    fun handleMessages(imMessages: List<ImChatMessage>) {
        for (message in imMessages) {
            if (message.msgType == JQMsgType.MSG_CUSTOM) {
                handleCustomMessage(message)
            } else if (message.msgType == JQMsgType.MSG_TEXT) {
                handleTextMessage(message)
            }
        }
    }

    /**
     * Leaves the karaoke listener in place.
     */
    fun clearListeners() {
        multiCloudListener = null
        familyListener = null
    }

    /**
     * callbackId must match the one given to startListening, and roomId must still hold the value
     * it had then, because the group callback is removed by that key. After this call the instance
     * stays released.
     */
    fun release2(callbackId: String) {
        JQCloudManager.removeRoomCallback(callbackId)
        JQCloudManager.removeGroupCallback(roomId ?: "")

        GiftAnimManager.removeInstance(GiftAnimRoomType.FAMILY)
        released = true


        karaokeListener = null
        familyListener = null
        multiCloudListener = null

    }

    /**
     * Registers two callbacks. Room messages go to handleMessages and handleError, and group
     * messages for roomId go to handleRoomPropAction.
     */
    fun startListening(mCallbackId: String) {
        if (released) {
            return
        }

        JQCloudManager.addRoomCallback(mCallbackId, object : RoomMessageListener {
            override fun onMessages(messages: MutableList<ImChatMessage>) {
                super.onMessages(messages)
                handleMessages(messages)
            }

            override fun onError(errCode: Int, errMsg: String?) {
                super.onError(errCode, errMsg)
                handleError(errCode, errMsg)
            }

            override fun onDebugLog(content: String?) {
                content?.run { ZmLog.log(this) }
            }

        })
        // The room id is captured here, so setRoomId must be called first. Otherwise the group
        // callback is keyed and filtered by the empty string.
        val mRoomId = roomId ?: ""
        JQCloudManager.addGroupCallback(mRoomId, object : NimGroupMessageListener(mRoomId) {
            override fun onGroupMessage(groupMessage: ImChatMessage) {
                // Messages whose attachment cannot be parsed are dropped before the session check,
                // and only custom messages are acted on.
                val attachment = AttachmentUtils.parseAttachment(groupMessage)?: return
                if (groupMessage.sessionId != mRoomId) {
                    return
                }
                when (groupMessage.msgType) {
                    JQMsgType.MSG_CUSTOM -> {
                        handleRoomPropAction(attachment)
                    }
                    else -> {}
                }
            }
        })
    }

    /**
     * Not guarded by released, and it has no effect on callbacks already registered.
     */
    fun setRoomId(roomId: String) {
        this.roomId = roomId
    }


    /**
     * Clears both the multi-cloud and family listeners before storing, so of those two only the
     * one set last stays active.
     */
    fun setMultiCloudListener(listener: MultiCloudListener?) {
        if (released) {
            return
        }
        clearListeners()
        multiCloudListener = listener
    }


    /**
     * Unlike the other two setters it does not call clearListeners, so it coexists with either of
     * them.
     */
    fun setKaraokeListener(listener: FamilyKaraokeListener?) {
        if (released) {
            return
        }
        karaokeListener = listener
    }

    fun setFamilyListener(listener: FamilyMessageListener?) {
        if (released) {
            return
        }
        clearListeners()
        familyListener = listener
    }

}
