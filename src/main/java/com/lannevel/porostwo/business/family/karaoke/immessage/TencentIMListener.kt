/*
 * Routes instant-messaging events from a chat room to karaoke and game listeners for a single
 * group. onMessagesReceived sorts each incoming message by type: text goes to handleTextMessage,
 * and custom messages go to handleCustomMessage. handleCustomMessage parses the JSON payload,
 * picks an action code and builds a typed attachment for the matching listener callback. Both
 * handlers drop messages whose session is not the current groupId, so setGroupId and the listener
 * setters must be called before messages arrive. One shared instance from getInstance holds this
 * state, and sendGroupNoticeText sends a notice and passes the returned message to the karaoke
 * listener and the UI callback.
 */
package com.lannevel.porostwo.business.family.karaoke.immessage

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.lannevel.im.kit.custom.FamilyActionAttachment
import com.lannevel.im.kit.custom.FamilyChatChannelGameAttachment
import com.lannevel.im.kit.custom.FamilyGameChannelGameResultAttachment
import com.lannevel.im.kit.custom.FamilyGameChannelStatusAttachment
import com.lannevel.im.kit.custom.FamilyPubTopicAttachment
import com.lannevel.im.kit.custom.FamilyRoomGameChannelMicChangeAttachment
import com.lannevel.im.kit.custom.FamilyRoomGiftExpiredAttachment
import com.lannevel.im.kit.custom.FamilyRoomSwitchAttachment
import com.lannevel.im.kit.custom.FamilySendGiftAttachment
import com.lannevel.im.kit.custom.FamilyWisAttachment
import com.lannevel.im.kit.custom.GameSwitchConfirmAttachment
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage
import com.lannevel.lib.avchat.cloud.im.pojo.ImChatMessage
import com.lannevel.poros.utils.AccountUtil as UserUtils
import com.lannevel.porostwo.business.family.tencent.sendGroupNoticeMessage
import com.lannevel.porostwo.business.family.tencent.attach.FamilyCpUpgradeAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyCpUpgradeSuccessAttach
import com.lannevel.porostwo.business.family.tencent.attach.InviteFamilyAttach
import com.lannevel.porostwo.business.txfamilychannel.immessage.BanquetEventAttachment
import com.lannevel.porostwo.business.txfamilychannel.immessage.BanquetHomeRefreshAttachment
import com.lannevel.porostwo.business.txfamilychannel.immessage.BanquetRedPacketResultAttachment
import com.lannevel.porostwo.business.txfamilychannel.immessage.CPDescTipsAttachment
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.lannevel.logger.Logger
import logging.ZmLog
import com.lannevel.porostwo.business.main.ChatRoomListener
import game.GameListener

/**
 * All state lives in mutable fields set from outside. Every dispatch uses a safe call, so setting
 * a listener to null silences only that branch.
 */
class TencentIMListener : ChatRoomListener {
    /**
     * Session id that incoming messages must match. While it is null, a message passes only if its
     * own session id is also null.
     */
    private var groupId: String? = null
    /**
     * Within this class only sendGroupNoticeText invokes this callback; incoming group messages
     * never reach it.
     */
    private var callback: ((ImChatMessage) -> Unit)? = null

    private var karaokeListener: KaraokeListener? = null
    private var gameListener: GameListener? = null

    /**
     * Text messages get only the session filter and then go to the karaoke listener's generic
     * onMessage. The game listener never sees them.
     */
    private fun handleTextMessage(message: ImChatMessage) {
        if (message.getSessionId() != groupId) {
            return
        }

        karaokeListener?.onMessage(message)

    }

    /**
     * Turns one custom message into at most one typed callback, chosen by its action code,
     * followed by the generic onMessage call.
     */
    private fun handleCustomMessage(message: ImChatMessage) {
        val sessionId = message.getSessionId()
        val msgAttachment = message.attachment
        // The cast requires every custom message to carry a JQIMCustomMessage attachment, and it
        // runs before the try block. A missing customData becomes an empty string.
        val data = (msgAttachment as JQIMCustomMessage).customData ?: ""
        // The message is marked handled before the session check, so messages from other groups
        // are marked as well.
        message.markHandled()

        if (sessionId != groupId) {
            return
        }

        // Any exception from parsing or from a listener callback is caught below. When that
        // happens, the final onMessage call is skipped for that message.
        try {
            // 判断哪种消息类型，在不同的类型下进行解析
            val jsonObject = JSON.parseObject(data)
            // If the top-level "action" is empty or equals "VOICE_CHANNEL_ACTION", the code is
            // read from "KEY_TYPE" instead. For example,
            // {"action":"VOICE_CHANNEL_ACTION","KEY_TYPE":"548"} resolves to "548" and takes the
            // game status branch.
            var action = jsonObject.getString("action")
            if (TextUtils.isEmpty(action) || "VOICE_CHANNEL_ACTION" == action) {
                action = jsonObject.getString("KEY_TYPE")
            }
            // A code that matches no branch does nothing here, and the message still reaches
            // onMessage after the when.
            when (action) {
                "501" -> {
                    // 邀请家族成员
                    val inviteFamilyAttach = InviteFamilyAttach(action)
                    inviteFamilyAttach.parseData(jsonObject)
                    karaokeListener?.onInviteFamily(
                        inviteFamilyAttach
                    )
                }

                "522" -> {
                    // CP升级
                    val familyCpUpgradeAttach = FamilyCpUpgradeAttach(action)
                    familyCpUpgradeAttach.parseData(jsonObject)
                    karaokeListener?.onCpUpgrade(
                        familyCpUpgradeAttach
                    )
                }

                "523" -> {
                    // CP升级成功
                    val familyCpUpgradeSuccessAttach = FamilyCpUpgradeSuccessAttach(action)
                    familyCpUpgradeSuccessAttach.parseData(jsonObject)
                    karaokeListener?.onCpUpgradeSuccess(
                        familyCpUpgradeSuccessAttach
                    )
                }

                "532",
                "533" -> {
                    // 上下麦
                    val actionAttachment = FamilyActionAttachment(action)
                    actionAttachment.fromJson(jsonObject)
                    karaokeListener?.onAction(actionAttachment)
                    // onAction runs first with the parsed attachment. Then 532 passes true and 533
                    // passes false to onMicStateChanged.
                    karaokeListener?.onMicStateChanged(action == "532")
                    if (action == "533") {// 下麦
                        // This compares the leaving user's id with the signed-in account only to
                        // build the debug log; nothing else depends on the result.
                        val isAccountUser = UserUtils.getUserIdOrEmpty() == actionAttachment.userId
                        ZmLog.debug(
                            "TXCustomMessageDelegate_off_mic:" +
                                    " isAccountUser: $isAccountUser," +
                                    " accountUserId: ${UserUtils.getUserIdOrEmpty()}," +
                                    " attachmentUserId: ${actionAttachment.userId}"
                        )
                    }
                }

                "505" -> {
                    // 送礼
                    val sendGiftAttach = FamilySendGiftAttachment(action)
                    sendGiftAttach.fromJson(jsonObject)
                    // Unlike the other branches, this one passes the raw JSON string to the
                    // listener along with the parsed attachment.
                    karaokeListener?.onSendGift(data, sendGiftAttach)
                }

                "549" -> {
                    // 房间切换
                    val switchAttachment = FamilyRoomSwitchAttachment(action)
                    switchAttachment.fromJson(jsonObject)
                    karaokeListener?.onRoomSwitch(
                        switchAttachment
                    )
                }

                "548" -> {
                    // 游戏房间状态改变
                    val statusAttachment = FamilyGameChannelStatusAttachment(action)
                    statusAttachment.fromJson(jsonObject)
                    karaokeListener?.onGameStatus(
                        statusAttachment
                    )
                }

                "547" -> {
                    // 游戏结果
                    val gameResultAttachment = FamilyGameChannelGameResultAttachment(action)
                    // Game result fields are read from the nested KEY_DATA object rather than the
                    // top level, and code 10001 does the same.
                    val json = jsonObject.getJSONObject("KEY_DATA")
                    gameResultAttachment.fromJson(json)
                    karaokeListener?.onGameResult(gameResultAttachment)
                }

                "5501",
                "5502" -> {
                    // 游戏上下麦
                    val micChangeAttach =
                        FamilyRoomGameChannelMicChangeAttachment(action)
                    micChangeAttach.fromJson(jsonObject)
                    // The game listener also gets the action code, so it can tell 5501 from 5502.
                    // The karaoke listener gets only the attachment.
                    gameListener?.onGameMicChange(action, micChangeAttach)

                    karaokeListener?.onGameMicChange(
                        micChangeAttach
                    )
                }

                "5511",
                "5512",
                "5513",
                "5514",
                "5515",
                "5516" -> {
                    // 游戏 Wish
                    val wisAttachment = FamilyWisAttachment(action)
                    wisAttachment.fromJson(jsonObject)
                    // Only the game listener is notified for these six codes.
                    gameListener?.onWis(wisAttachment)

                }

                "5524",
                "11000",
                "11002" -> {
                    FamilyPubTopicAttachment(action).fromJson(jsonObject)
                }

                "5520",
                "5521",
                "5522" -> {
                    // 切换游戏确认
                    val gameSwitchConfirmAttach = GameSwitchConfirmAttachment(action)
                    gameSwitchConfirmAttach.fromJson(jsonObject)
                    // The game listener is notified before the karaoke listener, and both receive
                    // the same attachment instance.
                    gameListener?.onGameSwitchConfirm(gameSwitchConfirmAttach)
                    karaokeListener?.onGameSwitchConfirm(
                        gameSwitchConfirmAttach
                    )
                }

                "5500",
                "5505" -> {
                    // 礼物过期
                    val expiredAttachment = FamilyRoomGiftExpiredAttachment(action)
                    expiredAttachment.fromJson(jsonObject)
                    karaokeListener?.onGiftExpired(
                        expiredAttachment
                    )
                }

                "5666" -> {
                    // Code 5666 has no attachment. It only reports false to the karaoke listener's
                    // mic state.
                    karaokeListener?.onMicStateChanged(false)
                }

                "10001" -> {
                    // 游戏中的聊天
                    val gameAttachment = FamilyChatChannelGameAttachment(action)
                    val json = jsonObject.getJSONObject("KEY_DATA")
                    gameAttachment.fromJson(json)
                }

                "5525" -> {
                    val bean = BanquetEventAttachment(action)
                    bean.fromJson(jsonObject)
                    karaokeListener?.onBanquetEvent(bean)
                }

                "5526" -> {
                    val bean = BanquetHomeRefreshAttachment(action)
                    bean.fromJson(jsonObject)
                    karaokeListener?.onBanquetHomeRefresh(bean)
                }
                "582" -> {
                    val bean = BanquetRedPacketResultAttachment(action)
                    bean.fromJson(jsonObject)
                }

                "609" -> {
                    val bean = CPDescTipsAttachment(action)
                    bean.fromJson(jsonObject)
                }
            }

            // Each custom message that gets this far without an exception reaches the generic
            // handler after its specific callback. Listeners therefore see two calls for the codes
            // handled above.
            karaokeListener?.onMessage(message)
        } catch (e: Exception) {
            Logger.log("imListener", e.message)
            e.printStackTrace()
        }
    }

    companion object {
        private var instance: TencentIMListener? = null

        /**
         * Synchronized, so concurrent first calls still create just one instance. This class never
         * clears the instance once it is created.
         */
        @Synchronized
        fun getInstance(): TencentIMListener {
            if (instance == null) {
                instance = TencentIMListener()
            }
            return instance!!
        }
    }


    /**
     * The ChatRoomListener default runs first, then messages are handled in list order. Message
     * types other than custom and text are ignored.
     */
    override fun onMessagesReceived(messages: MutableList<ImChatMessage>) {
        super.onMessagesReceived(messages)
        for (message in messages) {
            when (message.getMsgType()) {
                JQMsgType.MSG_CUSTOM -> {
                    handleCustomMessage(message)
                }
                JQMsgType.MSG_TEXT -> {
                    // TextMsg
                    handleTextMessage(message)
                }
            }

        }
    }

    /**
     * Null messages are skipped; other messages go to the debug log unchanged.
     */
    override fun onDebugLog(msg: String?) {
        msg?.let {
            ZmLog.debug(it)
        }
    }

    override fun onEnterRoomResult(code: Int, msg: String?) {
        super.onEnterRoomResult(code, msg)
        LogUtils.i("alex onEnterRoomResultCallback:code:$code ")
        // The code and msg are forwarded unchanged to the karaoke listener, if one is set.
        karaokeListener?.onEnterRoomResult(code, msg)
    }

    /**
     * This callback and the room callbacks below only run the ChatRoomListener defaults. They
     * forward nothing to the karaoke or game listener.
     */
    override fun onMembersJoined(members: List<ChatRoomMember>?) {
        super.onMembersJoined(members)
    }

    override fun onMembersLeft(members: List<ChatRoomMember>?) {
        super.onMembersLeft(members)
    }

    override fun onRoomError(code: Int, msg: String?) {
        super.onRoomError(code, msg)
    }

    override fun onRoomStateChanged(code: Int, msg: String?) {
        super.onRoomStateChanged(code, msg)
    }

    override fun onRoomNotice(msg: String?) {
        super.onRoomNotice(msg)
    }

    /**
     * Has the same effect as setCallback(null).
     */
    fun clearCallback() {
        this.callback = null
    }

    /**
     * Sends the text as a group notice to roomId. The message returned by the send callback is
     * delivered to the karaoke listener first and then to the UI callback.
     */
    fun sendGroupNoticeText(roomId: String, message: String) {
        sendGroupNoticeMessage(roomId, message) { code, msg, chatMessage ->
            Logger.log("sam", "发送的系统提示消息 ： code= $code, msg= $msg")
            // When the send returns no message, only the log line above is written.
            if (chatMessage != null) {
                run {
                    karaokeListener?.onMessage(chatMessage)
                    callback?.invoke(chatMessage)
                }
            }
        }
    }

    /**
     * 设置消息通知窗口回调，该回调会回调 IMChatMessage 给调用方展示在 UI 上
     * @param callback 回调方法
     * */
    fun setCallback(callback: ((ImChatMessage) -> Unit)?) {
        this.callback = callback
    }

    /**
     * Both handlers read this field for each message, so a change applies to every message
     * processed afterwards.
     */
    fun setGroupId(groupId: String?) {
        this.groupId = groupId
    }

    /**
     * Passing null detaches the karaoke listener, and its callbacks are then skipped.
     */
    fun setKaraokeListener(karaokeListener: KaraokeListener?) {
        this.karaokeListener = karaokeListener
    }

    /**
     * Passing null detaches the game listener. Codes that only the game listener handles, such as
     * 5511 to 5516, then produce no typed callback.
     */
    fun setGameListener(gameListener: GameListener?) {
        this.gameListener = gameListener
    }

}
