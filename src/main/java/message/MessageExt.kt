package message

import app.chat.message.getSessionExt
import app.chat.message.msgExt
import app.chat.message.buildCustomMessage
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachment
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMImageMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.porostwo.business.SessionExt
import com.lannevel.porostwo.business.live.tencent.bean.MsgExt

/** app.chat.message's readers of a message's extensions, under the names these callers import. */
@JvmName("getMsgExtOf")
fun getMsgExt(message: JQIMMessage?): MsgExt? = app.chat.message.getMsgExt(message)

fun JQIMMessage.getMsgExt(): MsgExt? = msgExt

val JQIMMessage.sessionExt: SessionExt?
    @JvmName("sessionExtOf") get() = getSessionExt()

/** The picture's mime type for the image viewer: a GIF by its address, else a still picture. */
fun getImgMsgType(message: JQIMMessage): String {
    val image = (message.imMessage as? JQIMImageMessage)?.chatRoomImg
    val address = image?.path?.takeIf { it.isNotEmpty() } ?: image?.url.orEmpty()
    return if (address.substringBefore('?').endsWith(".gif", ignoreCase = true)) "image/gif" else "image/jpeg"
}

/**
 * A room's custom message whose remote extension is [remoteExtension] (the sender's extension as JSON,
 * carried as the message's content); a family room's message ([isFamilyMsg]) also carries the sender's
 * profile as msg_ext, the way buildCustomMessage reports it for a joined room.
 */
fun createCustomMessage(
    imRoomId: String, attachment: JQIMMsgAttachment, remoteExtension: String? = null,
    sdkType: JQSDKType? = AvKitManager.imType, isFamilyMsg: Boolean = false,
): JQIMMessage = buildCustomMessage(imRoomId, attachment, strJQAttachment = remoteExtension, sdkType = sdkType, joinGroupReport = isFamilyMsg)
