/*
 * Maps NetEase IM records (recent-contact entries, chat-room messages and 1:1 messages) onto the
 * cloud layer's JQIMMessage model. Each converter first sets the envelope fields: environment,
 * message id, millisecond timestamp and status. It then branches on the NetEase message type to
 * build a payload: JQIMCustomMessage for text, JQIMImageMessage wrapping a JQChatRoomImage for
 * images, JQIMCustomMessage2 for custom attachments and JQIMFileMessage for audio. Every payload
 * built here gets the record's extension map as JSON through extensionToString. Types without a
 * branch keep only the envelope, and only the chat-room converter catches failures, returning null
 * instead of the message.
 */
package app.cloud

import app.cloud.log.Reporter
import com.blankj.utilcode.util.GsonUtils
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.JQChatRoomImage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage2
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMFileMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMImageMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgSender
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact

// 10位的秒级时间戳转为毫秒
fun toMillis(l: Long): Long = if (l.toString().length == 10) l * 1000 else l

/**
 * Turns an extension map into the JSON string stored in a payload's content field. A null map
 * gives null without touching Gson.
 */
private fun <T> extensionToString(map: Map<String, T>?): String? {
    if (map == null) {
        return null
    }

    // Gson can render a map as the literal text "null"; that case also maps to null, so content is
    // either real JSON or null. The map is serialized once for this check and again for the
    // result.
    return if (GsonUtils.toJson(map) == "null") {
        null
    } else {
        GsonUtils.toJson(map)
    }
}

/**
 * 转换会话列表
 */
fun RecentContact.fromRecentContact(): JQIMMessage {
    // Inside the apply blocks below, this is the new JQIMMessage, so the contact needs its own
    // name to stay reachable.
    val contact = this
    val target = JQIMMessage().apply {
        msgEnvType = JQMsgEnvType.SESSION
        // toMillis only tests the digit count: a 10-digit seconds value such as 1234567890 becomes
        // 1234567890000, and a 13-digit millisecond value, or any other length, passes through
        // unchanged.
        msgTimeStamp = toMillis(contact.time)
        messageId = contact.recentMessageId
        // A contact with no status makes the !! throw, and nothing in this converter catches it,
        // so the exception reaches the caller.
        msgStatus = contact.msgStatus!!.value
    }

    // Types other than the four below return the envelope with msgType and imMessage left as a
    // fresh JQIMMessage has them.
    when (contact.msgType) {
        MsgTypeEnum.text -> {
            target.msgType = JQMsgType.MSG_TEXT

            val text = JQIMCustomMessage().apply {
                // The message text goes into customData; content holds the extension JSON, not the
                // text.
                customData = contact.content
                content = extensionToString(contact.extension)
            }
            target.imMessage = text
        }
        MsgTypeEnum.image -> {
            target.msgType = JQMsgType.MSG_IMAGE

            // This is a hard cast, so an entry whose attachment is not an ImageAttachment throws
            // here; missing url, thumbUrl and path become empty strings.
            val attachment = contact.attachment as ImageAttachment
            val width = attachment.width
            val height = attachment.height
            val url = attachment.url ?: ""
            val thumbUrl = attachment.thumbUrl ?: ""
            val path = attachment.path ?: ""
            val image = JQChatRoomImage(width, height, url, thumbUrl, path)
            val imageMessage = JQIMImageMessage().apply {
                chatRoomImg = image
                content = extensionToString(contact.extension)
            }
            target.imMessage = imageMessage
        }
        MsgTypeEnum.custom -> {
            target.msgType = JQMsgType.MSG_CUSTOM
            val custom = JQIMCustomMessage2().apply {
                // The safe cast leaves msgAttachment null when the attachment is of another type,
                // rather than throwing.
                msgAttachment = contact.attachment as? JQIMMsgAttachment
                content = extensionToString(contact.extension)
            }
            target.imMessage = custom
        }
        MsgTypeEnum.audio -> {
            target.msgType = JQMsgType.MSG_AUDIO
            // Audio reuses the file payload: name carries the audio URL and size the duration,
            // giving null and 0 when the attachment is missing or not audio.
            val attachment = contact.attachment as? AudioAttachment

            val file = JQIMFileMessage().apply {
                name = attachment?.url
                size = attachment?.duration ?: 0
                content = extensionToString(contact.extension)
            }
            target.imMessage = file
        }
        else -> {
        }
    }

    return target
}

/**
 * Fills this message in place from a chat-room message and returns it, or returns null when the
 * type branch throws. The envelope and sender are assigned before the try, so even after a null
 * return this object already holds the room id, ids, timestamp, status and sender.
 */
fun JQIMMessage.fillFromChatRoomMessage(message: ChatRoomMessage): JQIMMessage? {
    val target = this
    val msgType = message.msgType
    target.msgEnvType = JQMsgEnvType.CHATROOM
    target.messageId = message.uuid
    // msgSeq takes the server-side id, while messageId above holds the client-side uuid.
    target.msgSeq = message.serverId
    target.msgTimeStamp = toMillis(message.time)
    target.roomId = message.sessionId
    target.msgStatus = message.status.value

    val sender = JQIMMsgSender().apply {
        avatar = message.chatRoomMessageExtension?.senderAvatar
        // The nickname prefers senderNick from the chat-room extension and falls back to fromNick
        // when the extension or its nick is null.
        nickName = message.chatRoomMessageExtension?.senderNick ?: message.fromNick
        senderId = message.fromAccount
    }
    target.msgSender = sender

    try {
        when (msgType) {
            MsgTypeEnum.text -> {
                target.msgType = JQMsgType.MSG_TEXT
                val text = JQIMCustomMessage().apply {
                    customData = message.content
                    content = extensionToString(message.remoteExtension)
                }
                target.imMessage = text
            }
            MsgTypeEnum.image -> {
                target.msgType = JQMsgType.MSG_IMAGE

                // The attachment is cast as nullable and then forced with !!, so a missing
                // attachment throws and ends in the catch below. Unlike the other converters, url,
                // thumbUrl and path pass through without empty-string defaults.
                val attachment = message.attachment as ImageAttachment?
                val width = attachment!!.width
                val height = attachment.height
                val url = attachment.url
                val thumbUrl = attachment.thumbUrl
                val path = attachment.path
                val image = JQChatRoomImage(width, height, url, thumbUrl, path)

                val imageMessage = JQIMImageMessage().apply {
                    chatRoomImg = image
                    content = extensionToString(message.remoteExtension)
                }
                target.imMessage = imageMessage
            }
            MsgTypeEnum.custom -> {
                target.msgType = JQMsgType.MSG_CUSTOM
                val custom = JQIMCustomMessage2().apply {
                    // The attachment object is stored without a cast, and the raw attachment
                    // string fills both tenCustomData and customV2Data.
                    msgAttachment = message.attachment
                    tenCustomData = message.attachStr
                    customV2Data = message.attachStr
                }
                // syncFlag is a plain substring test on the raw attachment string: an attachStr of
                // {"action_code":3} gives true, as does any text containing those letters
                // anywhere.
                target.syncFlag = message.attachStr.contains("action_code")
                custom.content = extensionToString(message.remoteExtension)
                target.imMessage = custom
            }
            else -> {
            }
        }
    } catch (e: Throwable) {
        // 转换异常时
        Reporter.log("transformNEChatRoomMessage" + "  errorMessage: " + e.message + "   type " + msgType + "  attach " + message.attachment)
        // Any Throwable from the branch above, including the !! and cast failures, ends here after
        // the Reporter log. The caller gets null, while this object keeps the fields set before
        // the try.
        return null
    }

    return target
}

/**
 * 转换单聊的消息模型.
 */
fun JQIMMessage.fillFromIMMessage(message: IMMessage): JQIMMessage {
    val target = this
    val msgType = message.msgType
    target.messageId = message.uuid
    // On 1:1 messages the envelope's content field carries the session id, not message text.
    target.content = message.sessionId
    target.msgEnvType = JQMsgEnvType.SESSION
    // A null status falls back to 1.
    target.msgStatus = message.status?.value ?: 1
    // badgeCount receives the attachment status value and stays null when there is none.
    target.badgeCount = message.attachStatus?.value
    // retryCount receives the message direction value, or 1 when the direction is null.
    target.retryCount = message.direct?.value ?: 1
    target.msgTimeStamp = toMillis(message.time)

    val sender = JQIMMsgSender().apply {
        nickName = message.fromNick
        senderId = message.fromAccount
    }
    target.msgSender = sender

    when (msgType) {
        MsgTypeEnum.text -> {
            target.msgType = JQMsgType.MSG_TEXT
            val text = JQIMCustomMessage().apply {
                customData = message.content
                content = extensionToString(message.remoteExtension)
            }
            target.imMessage = text
        }
        MsgTypeEnum.image -> {
            target.msgType = JQMsgType.MSG_IMAGE

            // The safe cast with defaults means a missing image attachment still yields an image
            // message, with width and height 0, empty url and thumbUrl, and a null path.
            val attachment = message.attachment as? ImageAttachment
            val width = attachment?.width ?: 0
            val height = attachment?.height ?: 0
            val url = attachment?.url ?: ""
            val thumbUrl = attachment?.thumbUrl ?: ""
            val path = attachment?.path
            val image = JQChatRoomImage(width, height, url, thumbUrl, path)
            val imageMessage = JQIMImageMessage().apply {
                chatRoomImg = image
                content = extensionToString(message.remoteExtension)
            }
            target.imMessage = imageMessage
        }
        MsgTypeEnum.custom -> {
            target.msgType = JQMsgType.MSG_CUSTOM
            val custom = JQIMCustomMessage2().apply {
                // Only customV2Data gets the raw string on this path; tenCustomData is left unset,
                // unlike in the chat-room converter.
                customV2Data = message.attachStr
            }
            // Same substring test as for chat rooms: any attachStr containing "action_code" sets
            // syncFlag.
            target.syncFlag = message.attachStr.contains("action_code")
            custom.msgAttachment = message.attachment as? JQIMMsgAttachment
            custom.content = extensionToString(message.remoteExtension)
            target.imMessage = custom
        }
        MsgTypeEnum.audio -> {
            target.msgType = JQMsgType.MSG_AUDIO
            val attachment = message.attachment as? AudioAttachment
            val file = JQIMFileMessage().apply {
                name = attachment?.url
                size = attachment?.duration ?: 0L
                content = extensionToString(message.remoteExtension)
            }
            target.imMessage = file
        }
        MsgTypeEnum.notification -> {
            // Notifications get only their type; imMessage stays unset.
            target.msgType = JQMsgType.MSG_NOTIFICATION
        }
        else -> {
        }
    }

    // Nothing in this converter catches exceptions, so it returns this same object filled in
    // place, or throws.
    return target
}
