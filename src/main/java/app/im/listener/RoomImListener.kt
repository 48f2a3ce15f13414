/*
 * Receives chat-room callbacks, keeps only messages whose room id equals the one given to
 * setRoomId, and turns custom messages into typed attachment objects for an ImEventListener and,
 * for some actions, a WisAttachListener. For a custom message, the action code is read from its
 * JSON, and that code picks an attachment class to parse the JSON. The result goes to the matching
 * listener method, and onRawMessage then gets the whole message. Text messages skip parsing and go
 * straight to onRawMessage. One shared instance comes from get(), and the room id and listeners
 * should be set before messages arrive, because all routing reads these fields.
 */
package app.im.listener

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
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage2 as JQIMCustomMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.family.tencent.attach.FamilyCpUpgradeAttach
import com.lannevel.porostwo.business.family.tencent.attach.FamilyCpUpgradeSuccessAttach
import com.lannevel.porostwo.business.family.tencent.attach.InviteFamilyAttach
import com.lannevel.porostwo.business.txfamilychannel.immessage.BanquetEventAttachment
import com.lannevel.porostwo.business.txfamilychannel.immessage.BanquetHomeRefreshAttachment
import com.lannevel.porostwo.business.txfamilychannel.immessage.BanquetRedPacketResultAttachment
import com.lannevel.porostwo.business.txfamilychannel.immessage.CPDescTipsAttachment
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import app.chat.message.sendTextMessage as sendRoomTextMessage
import app.cloud.callback.ChatRoomMessageCallback
import app.cloud.log.Reporter
import app.utils.LogUtils2
import family.wis.attach.WisAttachListener

/**
 * The override methods are the entry points from the IM layer; the other public methods are the
 * setup API.
 */
class RoomImListener : ChatRoomMessageCallback {
    /**
     * Receives copies of mic-change and game-switch-confirm events, plus the six
     * FamilyWisAttachment actions that only it gets; while it is null, those six are dropped
     * except for onRawMessage.
     */
    private var wisAttachListener: WisAttachListener? = null

    /**
     * The single consumer of typed and raw events; setting another replaces it, and null silences
     * all ImEventListener dispatch.
     */
    private var listener: ImEventListener? = null
    /**
     * Fed only by onSystemNotice, that is, with messages returned from sendRoomMessage, never with
     * received ones.
     */
    private var messageCallback: ((JQIMMessage) -> Unit)? = null
    /**
     * Room filter: forwardMessage and handleCustomMessage drop every message whose roomId differs,
     * so while this is null, any message carrying a room id is dropped.
     */
    private var roomId: String? = null
    fun clearCallback() {
        messageCallback = null
    }

    fun setOnMessageCallback(callback: ((JQIMMessage) -> Unit)?) {
        messageCallback = callback
    }

    fun setListener(listener: ImEventListener?) {
        this.listener = listener
    }

    fun setWisAttachListener(listener: WisAttachListener?) {
        wisAttachListener = listener
    }

    fun setRoomId(roomId: String?) {
        this.roomId = roomId
    }

    /**
     * Lazy singleton with no reset, so the instance and the listeners it holds stay alive until
     * cleared through the setters.
     */
    companion object InstanceProvider{
        private var instance : RoomImListener? = null

        /**
         * Synchronized so two first callers cannot each create an instance.
         */
        @Synchronized
        fun get(): RoomImListener {
            if (instance == null){
                instance = RoomImListener()
            }
            return instance!!
        }
    }


    /**
     * The target roomId need not match the filter roomId. The send result comes back through
     * onSystemNotice, which logs code and text and republishes the sent message.
     */
    fun sendRoomMessage(roomId: String, message: String) {
        sendRoomTextMessage(imRoomId = roomId, msgText = message, callback = {
                code, text, iimMessage ->
            //发送系统消息
            onSystemNotice(code, text, iimMessage)
        })
    }

    /**
     * Text-message path: no parsing, only the room check, then onRawMessage.
     */
    private fun forwardMessage(message: JQIMMessage){
        if (message.roomId != roomId) {
            return
        }
        listener?.onRawMessage(message)
    }

    /**
     * Example: data {"action":"VOICE_CHANNEL_ACTION","KEY_TYPE":"549"} yields action 549. That
     * builds a FamilyRoomSwitchAttachment from the whole object and passes it to onRoomSwitch,
     * after which onRawMessage gets the message.
     */
    private fun handleCustomMessage(message: JQIMMessage){
        val roomId = message.roomId
        // The cast relies on onMessagesReceived calling this only for MSG_CUSTOM messages; it sits
        // outside the try block.
        val tencentMessage =  message.imMessage as JQIMCustomMessage
        val data = tencentMessage.tenCustomData
        // Null data is replaced so a non-null String can go to parsing and to onSendGift; a
        // payload that does not parse ends in the catch block.
        val customData = if (data == null) "" else data

        val sender = message.msgSender
        try {
            // Returning here also skips onRawMessage.
            if (roomId != this.roomId) {
                return
            }
            val jsData = JSON.parseObject(customData)
            var action: String? = jsData.getString("action")
            // Falls back to KEY_TYPE when action is null, empty or the VOICE_CHANNEL_ACTION
            // marker, so the specific code can sit in either field.
            if (TextUtils.isEmpty(action) || "VOICE_CHANNEL_ACTION" == action) {
                action = jsData.getString("KEY_TYPE")
            }
            // If both fields are missing, no typed callback runs but onRawMessage still does;
            // codes without a branch also fall through to onRawMessage. Attachments parse from the
            // whole object, except for 547 and 10001, which parse only the KEY_DATA child.
            if (action != null) {
                when (action) {
                    //游戏进行中结算
                    "547" -> {
                        val attachment = FamilyGameChannelGameResultAttachment(action)
                        attachment.fromJson(jsData.getJSONObject("KEY_DATA"))
                        listener?.onGameResult(attachment)
                    }
                    //房间麦上游戏状态
                    "548" -> {
                        val attachment = FamilyGameChannelStatusAttachment(action)
                        attachment.fromJson(jsData)
                        listener?.onGameStatus(attachment)
                    }

                    //房间切换动效
                    "549" -> {
                        val attachment = FamilyRoomSwitchAttachment(action)
                        attachment.fromJson(jsData)
                        listener?.onRoomSwitch(attachment)
                    }
                    //上下麦
                    "532", "533" -> {
                        val attachment = FamilyActionAttachment(action)
                        attachment.fromJson(jsData)
                        listener?.onFamilyAction(attachment)
                        // 532 passes true and 533 passes false; 5666 below also passes false
                        // without building an attachment.
                        listener?.onOffMicChanged(action == "532")

                        // For 533, logs whether the attachment's userId equals the current account
                        // id, with both values.
                        if (action == "533") {
                            val isCurrentUser = AccountUtil.getUserIdOrEmpty() == attachment.userId
                            Reporter.log("TXCustomMessageDelegate_off_mic: isAccountUser: $isCurrentUser, accountUserId: ${AccountUtil.getUserIdOrEmpty()}, attachmentUserId: ${attachment.userId}")
                        }
                    }
                    "26010522" -> {
                        val attach = FamilyCpUpgradeAttach(action)
                        attach.parseData(jsData)
                    }
                    "26010523" -> {
                        val attach = FamilyCpUpgradeSuccessAttach(action)
                        attach.parseData(jsData)
                    }
                    //CP升级提示信息
                    "522" -> {
                        val attach = FamilyCpUpgradeAttach(action)
                        attach.parseData(jsData)
                        listener?.onCpUpgrade(attach)
                    }
                    //CP升级成功信息
                    "523" -> {
                        val attach = FamilyCpUpgradeSuccessAttach(action)
                        attach.parseData(jsData)
                        listener?.onCpUpgradeSuccess(attach)
                    }
                    //开启家族邀请
                    "501" -> {
                        val attach = InviteFamilyAttach(action)
                        attach.parseData(jsData)
                        listener?.onFamilyInvite(attach)

                    }
                    //房间内送礼
                    "505" -> {
                        val attachment = FamilySendGiftAttachment(action)
                        attachment.fromJson(jsData)
                        // Hands over the raw JSON string together with the parsed attachment.
                        listener?.onSendGift(customData,attachment)

                    }
                    //广播
                    "5500",
                        "5505" -> {
                        val attachment = FamilyRoomGiftExpiredAttachment(action)
                        attachment.fromJson(jsData)
                        listener?.onGiftExpired(attachment)
                    }

                    "5666" -> {
                        listener?.onOffMicChanged(false)
                    }
                    "5501" -> {
                        val attachment = FamilyRoomGameChannelMicChangeAttachment(action)
                        attachment.fromJson(jsData)
                        // Mic changes go to both listeners, the wis listener first and with the
                        // action code.
                        wisAttachListener?.onMicChange(action, attachment)
                        listener?.onGameMicChanged(attachment)
                    }
                    "5502" -> {
                        val attachment = FamilyRoomGameChannelMicChangeAttachment(action)
                        attachment.fromJson(jsData)
                        wisAttachListener?.onMicChange(action, attachment)
                        listener?.onGameMicChanged(attachment)
                    }

                    "5511", "5512", "5513", "5514", "5515", "5516" -> {
                        val attachment = FamilyWisAttachment(action)
                        attachment.fromJson(jsData)
                        wisAttachListener?.onWisAttach(attachment)
                    }
                    "5520" -> {
                        val attachment = GameSwitchConfirmAttachment(action)
                        attachment.fromJson(jsData)
                        wisAttachListener?.onGameSwitchConfirm(attachment)
                        listener?.onGameSwitchConfirm(attachment)
                    }
                    "5521" -> {
                        val attachment = GameSwitchConfirmAttachment(action)
                        attachment.fromJson(jsData)
                        wisAttachListener?.onGameSwitchConfirm(attachment)
                        listener?.onGameSwitchConfirm(attachment)
                    }
                    "5522" -> {
                        val attachment = GameSwitchConfirmAttachment(action)
                        attachment.fromJson(jsData)
                        wisAttachListener?.onGameSwitchConfirm(attachment)
                        listener?.onGameSwitchConfirm(attachment)
                    }
                    "5524", "11000", "11002" -> {
                        val attachment = FamilyPubTopicAttachment(action)
                        attachment.fromJson(jsData)
                    }
                    "10001" -> {
                        val attachment = FamilyChatChannelGameAttachment(action)
                        attachment.fromJson(jsData.getJSONObject("KEY_DATA"))
                    }
                    "582" -> {

                        val attachment = BanquetRedPacketResultAttachment(action)
                        attachment.fromJson(jsData)
                    }
                    "609" -> {

                        val attachment = CPDescTipsAttachment(action)
                        attachment.fromJson(jsData)

                    }

                    "5526" -> {

                        val attachment = BanquetHomeRefreshAttachment(action)
                        attachment.fromJson(jsData)
                        listener?.onBanquetHomeRefresh(attachment)
                    }

                    "5525" -> {

                        val attachment = BanquetEventAttachment(action)
                        attachment.fromJson(jsData)
                        listener?.onBanquetEvent(attachment)
                    }

                }
            }
            // Runs after any typed callback for every custom message that passed the room check.
            // An exception in parsing or in a typed callback skips it.
            listener?.onRawMessage(message)

        } catch (e: Exception) {
            LogUtils2.logWithTag("imListener", e.message)
            e.printStackTrace()
        }
    }

    /**
     * No room check here: whenever the send returns a message, it goes to onRawMessage and
     * messageCallback, whatever the code.
     */
    private fun onSystemNotice(code: Int, text: String?, imMessage: JQIMMessage?) {
        LogUtils2.logWithTag("tdoe", "发送的系统提示消息 ： code= $code, msg= $text")
        if (imMessage != null) {
            listener?.onRawMessage(imMessage)
            messageCallback?.invoke(imMessage)
        }
    }

    override fun onDebugLog(message: String) {
        message?.let {
            Reporter.log(it)
        }
    }

    /**
     * Calls the interface default first, then routes each message by type; types other than custom
     * and text get no handling here.
     */
    override fun onMessagesReceived(messages: List<JQIMMessage>) {
        super.onMessagesReceived(messages)
        messages?.forEach {
            if (it.msgType == JQMsgType.MSG_CUSTOM) {
               handleCustomMessage(it)
            }
            if (it.msgType == JQMsgType.MSG_TEXT) {
                forwardMessage(it)
            }


        }

    }




    /**
     * Logs the code, then passes code and message to the listener unchanged.
     */
    override fun onChatRoomEnterResult(code: Int, msg: String) {
        super.onChatRoomEnterResult(code, msg)
        LogUtils.i("jdoe onEnterRoomResultCallback:code:$code ")
        listener?.onEnterRoomCallback(code,msg)
    }


    /**
     * This and the exit, kick and alert callbacks below only defer to the interface defaults, so
     * nothing from them reaches ImEventListener.
     */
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

    override fun onChatRoomAlert(message: String) {
        super.onChatRoomAlert(message)
    }

}
