/*
 * Converts the app's JQIMMessage wrappers into NetEase NIM SDK objects: one-to-one IMMessage,
 * ChatRoomMessage, or CustomNotification. The two create methods pick a per-kind builder by
 * msgType. Each builder makes the SDK message and then attaches a remote extension map, which
 * parseJsonToMap parses from the wrapper's content JSON. The create methods then set the env tag
 * and an anti-spam option. The object keeps no state, so its methods can be called in any order.
 */
package com.lannevel.lib.avchat.netease.im

import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage2
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMFileMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMImageMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption
import org.json.JSONObject
import java.io.File

object ImMessageBuilder {
    /**
     * In the one-to-one path, imMessage.content is passed as the target account, not as message
     * text. The inner wrapper is cast safely, so a wrapper of the wrong class arrives as null and
     * the builder falls back to empty or null fields.
     */
    @JvmStatic
    fun createIMMessage(imMessage: JQIMMessage): IMMessage {
        //一些个性化的定制，消息内容
        val pushPayloadBuilder = PushPayloadBuilder()
        val message = when (imMessage.msgType) {
            JQMsgType.MSG_TEXT -> {
                buildTextMessage(imMessage.content,
                    (imMessage.imMessage as? JQIMCustomMessage))
            }
            JQMsgType.MSG_IMAGE -> {
                buildImageMessage(imMessage.content,
                    (imMessage.imMessage as? JQIMImageMessage))
            }
            JQMsgType.MSG_AUDIO -> {
                buildAudioMessage(imMessage.content,
                    (imMessage.imMessage as? JQIMFileMessage))
            }
            else -> {
                buildCustomMessage(imMessage.content,
                    (imMessage.imMessage as? JQIMCustomMessage2))
            }

        }
        // The push payload and push summary are built from the finished message, so they must be
        // set after the when block has created it.
        message.apply {
            setEnv("poros_prod")
            pushPayload = pushPayloadBuilder.getPushPayload(this)
            pushContent = pushPayloadBuilder.getMessageSummary(this)
        }
        //图片、语音、视频消息不受 fromInput 限制，是否开启反垃圾由 yiDunSwitch 决定
        val isAntiSpam = message.msgType == MsgTypeEnum.image
                || message.msgType == MsgTypeEnum.audio
                || message.msgType == MsgTypeEnum.video
        // Anti-spam is forced off only when the message is neither typed input nor image, audio or
        // video. Otherwise yiDunSwitch decides. Example: a text message with fromInput false is
        // off whatever yiDunSwitch says, while an image with fromInput false and yiDunSwitch true
        // is on.
        val antiSpamOption = NIMAntiSpamOption().apply {
            enable = if (!imMessage.fromInput && !isAntiSpam) {
                false
            } else {
                imMessage.yiDunSwitch
            }
        }
        message.setNIMAntiSpamOption(antiSpamOption)
        return message
    }

    /**
     * A null wrapper passes a null attachment and a null description to the SDK.
     */
    @JvmStatic
    fun buildChatRoomCustomMessage(roomId: String?, imCustomMessage: JQIMCustomMessage2?): ChatRoomMessage {
        //自定义消息需要传入自定义附件MsgAttachment和消息的描述
        val message =
            ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, imCustomMessage?.msgAttachment, imCustomMessage?.desc)
        // Defaulting to an empty string makes parseJsonToMap return an empty map instead of
        // parsing.
        val content = imCustomMessage?.content ?: ""
        //添加远端扩展字段
        message.remoteExtension = parseJsonToMap(content)
        return message
    }

    @JvmStatic
    fun buildChatRoomImageMessage(roomId: String?, imImageMessage: JQIMImageMessage?): ChatRoomMessage {
        // A null wrapper or a null path becomes File(""), with no existence check here.
        val imgPath = imImageMessage?.imgPath ?: ""
        //图片消息需要传入图片文件路径
        val message = ChatRoomMessageBuilder.createChatRoomImageMessage(roomId, File(imgPath), imImageMessage?.imgFileName)
        val content = imImageMessage?.content ?: ""
        //添加远端扩展字段
        message.remoteExtension = parseJsonToMap(content)
        return message
    }

    @JvmStatic
    fun buildChatRoomTextMessage(roomId: String?, imCustomMessage: JQIMCustomMessage?): ChatRoomMessage {
        //消息需要传入聊天室ID和文本内容
        val message = ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, imCustomMessage?.customData)
        val content = imCustomMessage?.content ?: ""
        //添加远端扩展字段
        message.remoteExtension = parseJsonToMap(content)
        return message
    }

    /**
     * The wrapper's size goes into the SDK's recording-duration argument. A null wrapper gives
     * File("") and 0L.
     */
    @JvmStatic
    fun buildAudioMessage(account: String?, imFileMessage: JQIMFileMessage?): IMMessage {
        //需要传入一个文件和录制时间的时长
        val message = MessageBuilder.createAudioMessage(account, SessionTypeEnum.P2P, imFileMessage?.file ?: File(""),
            imFileMessage?.size ?: 0L)
        val content = imFileMessage?.content ?: ""
        //添加远端扩展字段
        message.remoteExtension = parseJsonToMap(content)
        return message
    }

    @JvmStatic
    fun buildImageMessage(account: String?, imImageMessage: JQIMImageMessage?): IMMessage {
        val imgPath = imImageMessage?.imgPath ?: ""
        //图片消息需要传入图片文件路径
        val message = MessageBuilder.createImageMessage(account, SessionTypeEnum.P2P, File(imgPath), imImageMessage?.imgFileName)
        val content = imImageMessage?.content ?: ""
        //添加远端扩展字段
        message.remoteExtension = parseJsonToMap(content)
        return message
    }

    @JvmStatic
    fun buildCustomMessage(account: String?, imCustomMessage: JQIMCustomMessage2?): IMMessage {
        //自定义消息需要传入自定义附件MsgAttachment
        val message = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, imCustomMessage?.msgAttachment)
        val content = imCustomMessage?.content ?: ""
        //添加远端扩展字段
        message.remoteExtension = parseJsonToMap(content)
        return message
    }

    @JvmStatic
    fun buildTextMessage(account: String?, imCustomMessage: JQIMCustomMessage?): IMMessage {
        // The visible text comes from customData, while content is kept for the extension JSON.
        val message = MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, imCustomMessage?.customData)
        val content = imCustomMessage?.content ?: ""
        //添加远端扩展字段
        message.remoteExtension = parseJsonToMap(content)
        return message
    }

    @JvmStatic
    fun createChatRoomMessage(imMessage: JQIMMessage): ChatRoomMessage {
        // There is no audio branch for chat rooms, so MSG_AUDIO falls to the custom builder and is
        // cast to JQIMCustomMessage2.
        val message = when (imMessage.msgType) {
            JQMsgType.MSG_TEXT -> {
                buildChatRoomTextMessage(imMessage.roomId, (imMessage.imMessage as? JQIMCustomMessage))
            }
            JQMsgType.MSG_IMAGE -> {
                buildChatRoomImageMessage(imMessage.roomId, (imMessage.imMessage as? JQIMImageMessage))
            }
            else -> {
                buildChatRoomCustomMessage(imMessage.roomId, (imMessage.imMessage as? JQIMCustomMessage2))
            }

        }
        // Unlike createIMMessage, no push payload or push content is set on chat room messages.
        message.setEnv("poros_prod")
        //图片、语音、视频消息不受 fromInput 限制，是否开启反垃圾由 yiDunSwitch 决定
        val isAntiSpam = message.msgType == MsgTypeEnum.image
                || message.msgType == MsgTypeEnum.audio
                || message.msgType == MsgTypeEnum.video
        val antiSpamOption = NIMAntiSpamOption().apply {
            enable = if (!imMessage.fromInput && !isAntiSpam) {
                false
            } else {
                imMessage.yiDunSwitch
            }
        }
        message.setNIMAntiSpamOption(antiSpamOption)
        return message
    }

    /**
     * Copies each top-level key with its value as org.json returns it, so nested objects stay
     * JSONObject and JSON null stays JSONObject.NULL. A non-empty string that is not a JSON object
     * makes the JSONObject constructor throw, and the exception reaches whichever builder called
     * this. Example: {"a":1} gives a map with a mapped to 1.
     */
    @JvmStatic
    fun parseJsonToMap(json: String): Map<String, Any> {
        if (json.isEmpty()) return HashMap()
        val `object` = JSONObject(json)
        val map = HashMap<String, Any>()
        val iterator = `object`.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            map[key] = `object`.get(key)
        }
        return map
    }

    /**
     * Extension function: the session type is P2P only for the SESSION env type. Every other env
     * type is treated as a chat room.
     */
    @JvmStatic
    fun JQIMMessage.createCustomNotification(): CustomNotification {
        val notification = CustomNotification()
        notification.sessionType =
            if (msgEnvType == JQMsgEnvType.SESSION) SessionTypeEnum.P2P else SessionTypeEnum.ChatRoom
        // The target is content only for a P2P notification without a roomId. Otherwise it is
        // roomId, so a SESSION notification with roomId "r1" goes to "r1", and a chat room without
        // roomId gets a null sessionId.
        if (roomId == null && notification.sessionType == SessionTypeEnum.P2P)
        notification.sessionId = content else notification.sessionId = roomId
        // Only a JQIMCustomMessage2 supplies the body. Any other wrapper leaves the content null.
        val message = imMessage as? JQIMCustomMessage2
        notification.content = message?.customData
        // 设置该消息是否只发送在线用户
        notification.isSendToOnlineUserOnly = true
        //config
        val config = CustomNotificationConfig()
        // With push and unread counting off and online-only delivery on, the notification reaches
        // only users who are currently connected.
        config.enablePush = false
        config.enableUnreadCount = false
        notification.config = config
        return notification
    }

}
