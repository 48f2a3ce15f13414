/*
 * Extracts a message's custom attachment, giving null unless imMessage is a JQIMCustomMessage2
 * whose attachment is a JQIMMsgAttachment.
 */
package app.util4

import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage2
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachment

fun JQIMMessage.toJQIMMsgAttachment(): JQIMMsgAttachment? {
    return (imMessage as? JQIMCustomMessage2)?.msgAttachment as? JQIMMsgAttachment
}
