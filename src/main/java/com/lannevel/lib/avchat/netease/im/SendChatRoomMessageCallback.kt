/*
 * Completes a sent chat room message. On NIM success (200) it copies the time and uuid from the
 * ChatRoomMessage into the JQIMMessage. For image messages it also builds a JQChatRoomImage from
 * the image attachment. Either way the same JQIMMessage goes back to the optional callback, with
 * code 0 on success or the raw code on failure.
 */
package com.lannevel.lib.avchat.netease.im

import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.JQChatRoomImage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMImageMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import debuglog.DebugLogger

internal class SendChatRoomMessageCallback(
    private val message: JQIMMessage,
    private val roomMessage: ChatRoomMessage,
    private val callback: ((Int, String, JQIMMessage) -> Unit)?
) :  RequestCallbackWrapper<Void>() {
    override fun onResult(code: Int, param: Void?, error: Throwable?) {
        DebugLogger.log("NetEaseImRoomService", "send chat room message code$code msg${error?.message}.")
        if (code == 200) {
            message.msgTimeStamp = roomMessage.time
            message.messageId = roomMessage.uuid
            if (message.msgType == JQMsgType.MSG_IMAGE) {
                // A missing or non-image attachment gives defaults: 0 for width and height, empty
                // url and thumbUrl, and a null path.
                val attachment = roomMessage.attachment as? ImageAttachment
                (message.imMessage as? JQIMImageMessage)?.chatRoomImg = JQChatRoomImage(
                    width = attachment?.width ?: 0,
                    height = attachment?.height ?: 0,
                    url = attachment?.url ?: "",
                    thumbUrl = attachment?.thumbUrl ?: "",
                    path = attachment?.path
                )
            }
            // Even on success, the text is the error message whenever one exists.
            callback?.invoke(0, error?.message ?: "send chat room message success code$code", message)
        } else {
            // On failure the message is returned without its time, id or image fields being filled
            // in.
            callback?.invoke(code, error?.message ?: "send chat room message fail code$code", message)
        }
    }
}
