/*
 * Wraps a MessageFromServer record in the NIM SDK's ChatRoomMessage interface, so code expecting
 * SDK chat room messages can read server data directly. Most getters read fields of `server` on
 * every call. Message type and attachment are both derived from the `msgType` string. Direction
 * comes from comparing the sender with the current account. The only state kept is `attachment`,
 * written by setAttachment; every other setter drops its argument, and many getters return fixed
 * defaults.
 */
package com.lannevel.porostwo.bean

import com.alibaba.fastjson.JSON
import com.lannevel.im.kit.custom.CustomAttachParser
import com.lannevel.im.kit.custom.FamilyRedEnvelopeAttachment
import com.lannevel.im.kit.custom.FamilySendAirDropAttachment
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.utils.ErrorLogger
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension
import com.netease.nimlib.sdk.chatroom.model.CustomChatRoomMessageConfig
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.MemberPushOption
import com.netease.nimlib.sdk.msg.model.MsgThreadOption
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption
import com.netease.nimlib.sdk.msg.model.NIMMessage

/**
 * `server` is mutable and nothing derived from it is cached, so assigning a new record changes
 * every getter's result at once.
 */
class ChatRoomMessageImpl(
        var server: MessageFromServer
) : ChatRoomMessage {
    /**
     * Holds whatever setAttachment last stored, including null; getAttachment only returns it when
     * it is one of the two family attachment types, so storing any other type has no visible
     * effect.
     */
    private var attachment: MsgAttachment? = null

    override fun getAttachStatus(): AttachStatusEnum? {
        return null
    }

    override fun getAttachStr(): String? {
        return server.attach
    }

    /**
     * Unless a family attachment was set, builds a new object from `server.attach` on each call,
     * so changes made to a returned attachment are not kept; e.g. msgType "PICTURE" yields
     * ImageAttachment(attach), matching the image type getMsgType reports.
     */
    override fun getAttachment(): MsgAttachment? {
        // Family attachments set locally take precedence over the server payload
        if (attachment is FamilySendAirDropAttachment || attachment is FamilyRedEnvelopeAttachment) {
            return attachment
        }
        // The branches must stay in step with getMsgType; "TEXT" and unknown types both wrap the
        // raw attach string in a lambda MsgAttachment that returns it unchanged.
        return when (server.msgType) {
            "TEXT" -> MsgAttachment { server.attach }
            "AUDIO" -> AudioAttachment(server.attach)
            "IMAGE" -> ImageAttachment(server.attach)
            "VIDEO" -> VideoAttachment(server.attach)
            "PICTURE" -> ImageAttachment(server.attach)
            "CUSTOM" -> {
                // A new parser is created and the payload reparsed every time getAttachment is
                // called for a custom message.
                CustomAttachParser().parse(server.attach)
            }
            else -> MsgAttachment { server.attach }
        }
    }

    override fun getCallbackExtension(): String? {
        return null
    }

    /**
     * Returns a fresh default config each call, and setChatRoomConfig ignores its argument, so
     * config changes never persist.
     */
    override fun getChatRoomConfig(): CustomChatRoomMessageConfig {
        return CustomChatRoomMessageConfig()
    }

    override fun getChatRoomMessageExtension(): ChatRoomMessageExtension? {
        // Built anew per call from the server's sender fields; a null roleInfoTimetag becomes 0.
        var ext = ChatRoomMessageExtension()
        ext.senderAvatar = server.fromAvator
        ext.senderNick = server.fromNick
        ext.roleInfoTimeTag = server.roleInfoTimetag?.toLong() ?: 0
        return ext
    }

    override fun getConfig(): CustomMessageConfig? {
        return null
    }

    override fun getContent(): String? {
        // Only text messages expose content, and it is the same string the text attachment wraps;
        // all other types return null even when attach holds data.
        return if (server.msgType == "TEXT"){
            server.attach
        }else
            null
    }

    override fun getDirect(): MsgDirectionEnum? {
        // Evaluated on each call against the currently logged-in account; when getUserInfo()
        // returns null the sender is compared with null.
        return if (server.fromAccount == AccountUtil.getUserInfo()?.im_account) {
            MsgDirectionEnum.Out
        } else {
            MsgDirectionEnum.In
        }
    }

    override fun getEnv(): String? {
        return null
    }

    override fun getFromAccount(): String? {
        return server.fromAccount
    }

    override fun getFromClientType(): Int {
        return 0
    }

    override fun getFromNick(): String? {
        return server.fromNick
    }

    override fun getLocalExtension(): MutableMap<String, Any>? {
        return null
    }

    override fun getMemberPushOption(): MemberPushOption? {
        return null
    }

    override fun getMsgType(): MsgTypeEnum? {
        // An unrecognised type string maps to undef, while getAttachment still wraps its raw
        // attach string.
        return when (server.msgType) {
            "TEXT" -> MsgTypeEnum.text
            "AUDIO" -> MsgTypeEnum.audio
            "IMAGE" -> MsgTypeEnum.image
            "VIDEO" -> MsgTypeEnum.video
            "PICTURE" -> MsgTypeEnum.image
            "CUSTOM" -> MsgTypeEnum.custom
            else -> MsgTypeEnum.undef
        }
    }

    override fun getNIMAntiSpamOption(): NIMAntiSpamOption? {
        return null
    }

    override fun getNotifyTargetTags(): String? {
        return null
    }

    override fun getPushContent(): String? {
        return null
    }

    override fun getPushPayload(): MutableMap<String, Any>? {
        return null
    }

    override fun getQuickCommentUpdateTime(): Long {
        return 0
    }

    override fun getRemoteExtension(): MutableMap<String, Any>? {
        // Reparses `server.ext` on every call, so edits to the returned map are lost, and
        // setRemoteExtension stores nothing.
        return try {
            JSON.parseObject(server.ext)
        } catch (e: Exception) {
            // Malformed JSON is logged and reported as a missing extension rather than thrown to
            // the caller.
            ErrorLogger.logException(e)
            e.printStackTrace()
            null
        }
    }

    override fun getServerId(): Long {
        return 0
    }

    override fun getSessionId(): String? {
        // The room id serves as the session id.
        return server.roomId
    }

    override fun getSessionType(): SessionTypeEnum? {
        return null
    }

    override fun getStatus(): MsgStatusEnum? {
        // Always success, whatever setStatus was given.
        return MsgStatusEnum.success
    }

    override fun getSubtype(): Int {
        return 0
    }

    override fun getTeamMsgAckCount(): Int {
        return 0
    }

    override fun getTeamMsgUnAckCount(): Int {
        return 0
    }

    override fun getThreadOption(): MsgThreadOption? {
        return null
    }

    override fun getTime(): Long {
        // A null timestamp yields 0.
        return server.msgTimestamp?.toLong() ?: 0
    }

    override fun getUuid(): String? {
        // The server's message id is used as the uuid.
        return server.msg_id
    }

    override fun getYidunAntiCheating(): String? {
        return null
    }

    override fun getYidunAntiSpamExt(): String? {
        return null
    }

    override fun getYidunAntiSpamRes(): String? {
        return null
    }

    override fun hasSendAck(): Boolean {
        return false
    }

    override fun isChecked(): Boolean? {
        return null
    }

    override fun isDeleted(): Boolean {
        return false
    }

    override fun isHighPriorityMessage(): Boolean {
        return false
    }

    override fun isInBlackList(): Boolean {
        return false
    }

    override fun isRemoteRead(): Boolean {
        return false
    }

    override fun isSessionUpdate(): Boolean {
        return false
    }

    override fun isTheSame(message: NIMMessage?): Boolean {
        return false
    }

    override fun isThread(): Boolean {
        return false
    }

    override fun needMsgAck(): Boolean {
        return false
    }

    override fun setAttachStatus(attachStatusEnum: AttachStatusEnum?) {
    }

    /**
     * The only setter that keeps its value; all the others below are no-ops.
     */
    override fun setAttachment(msgAttachment: MsgAttachment?) {
        attachment = msgAttachment
    }

    override fun setChatRoomConfig(customChatRoomMessageConfig: CustomChatRoomMessageConfig) {
    }

    override fun setChecked(checked: Boolean?) {
    }

    override fun setClientAntiSpam(antiSpam: Boolean) {
    }

    override fun setConfig(config: CustomMessageConfig?) {
    }

    override fun setContent(content: String?) {
    }

    override fun setDirect(direct: MsgDirectionEnum?) {
    }

    override fun setEnv(env: String?) {
    }

    override fun setForceUploadFile(forceUpload: Boolean) {
    }

    override fun setFromAccount(fromAccount: String?) {
    }

    override fun setLocX(locX: Double?) {
    }

    override fun setLocY(locY: Double?) {
    }

    override fun setLocZ(locZ: Double?) {
    }

    override fun setLocalExtension(extension: MutableMap<String, Any>?) {
    }

    override fun setMemberPushOption(memberPushOption: MemberPushOption?) {
    }

    override fun setMsgAck() {
    }

    override fun setNIMAntiSpamOption(nimAntiSpamOption: NIMAntiSpamOption?) {
    }

    override fun setNotifyTargetTags(tags: String?) {
    }

    override fun setPushContent(pushContent: String?) {
    }

    override fun setPushPayload(payload: MutableMap<String, Any>?) {
    }

    override fun setRemoteExtension(extension: MutableMap<String, Any>?) {
    }

    override fun setSessionUpdate(sessionUpdate: Boolean) {
    }

    override fun setStatus(msgStatusEnum: MsgStatusEnum?) {
    }

    override fun setSubtype(subtype: Int) {
    }

    override fun setThreadOption(message: NIMMessage?) {
    }

    override fun setToAccounts(accounts: MutableList<String>?) {
    }

    override fun setYidunAntiCheating(antiCheating: String?) {
    }

    override fun setYidunAntiSpamExt(ext: String?) {
    }
}
