package im.attachment.parser

import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage2
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

/**
 * The typed signalling (V2) attachment of an IM message: the one parsed when the message came in,
 * else parsed now from the message's V2 payload. Null for messages of other kinds.
 */
object AttachmentV2Util {

    @JvmStatic
    fun getAttachmentV2(message: JQIMMessage?): JQIMMsgAttachmentV2? {
        val body = message?.imMessage as? JQIMCustomMessage2 ?: return null
        return body.msgAttachment as? JQIMMsgAttachmentV2
            ?: CustomMessageParser.parseCustomMessage(body.customV2Data)
    }

    @JvmStatic
    fun parse(message: JQIMMessage?) = getAttachmentV2(message)

    @JvmStatic
    fun parseAttachment(message: JQIMMessage?) = getAttachmentV2(message)

    @JvmStatic
    fun getAttachment(message: JQIMMessage?) = getAttachmentV2(message)
}
