package message

import app.chat.message.getSessionExt
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMImageMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.porostwo.business.SessionExt
import com.lannevel.porostwo.business.live.tencent.bean.MsgExt

/** app.chat.message's readers of a message's extensions, under the names these callers import. */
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
