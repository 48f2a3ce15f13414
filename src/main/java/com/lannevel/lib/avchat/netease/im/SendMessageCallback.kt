/*
 * Completes a sent JQIMMessage from the SDK's send result. On a 200 code it copies values from the
 * sent IMMessage, lets the service add image or audio attachment details, and reports code 0;
 * otherwise it reports the SDK code. Both paths run on the thread that delivered onResult and hand
 * back the same JQIMMessage, left untouched on failure.
 */
package com.lannevel.lib.avchat.netease.im

import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.model.IMMessage
import debuglog.DebugLogger

class SendMessageCallback(
    private val jqMessage: JQIMMessage,
    private val sdkMessage: IMMessage,
    private val service: NEIMRoomService,
    private val callback: ((Int, String, JQIMMessage) -> Unit)?
) : RequestCallbackWrapper<Void>() {

    override fun onResult(code: Int, obj: Void?, exception: Throwable?) {
        DebugLogger.debug(
            "NetEaseImRoomService",
            "send im message code" + code + " msg" + exception?.message + "."
        )
        if (code == 200) {
            jqMessage.messageId = sdkMessage.getUuid()
            jqMessage.msgTimeStamp = sdkMessage.getTime()
            jqMessage.retryCount = sdkMessage.getDirect().getValue()
            jqMessage.msgStatus = sdkMessage.getStatus().getValue()
            jqMessage.badgeCount = sdkMessage.getAttachStatus().getValue()
            // Only image and audio messages get attachment data from the service; other types
            // return with just the fields copied above.
            if (jqMessage.msgType == JQMsgType.MSG_IMAGE) {
                service.applyImageAttachment(sdkMessage, jqMessage)
            } else if (jqMessage.msgType == JQMsgType.MSG_AUDIO) {
        	    service.applyAudioAttachment(sdkMessage, jqMessage)
            }
            // The callback is optional, so with none the result is only logged. The text is the
            // exception message when present, else a fixed text such as "send im room message
            // success code200".
            callback?.invoke(
                0,
                exception?.message ?: ("send im room message success code" + code),
                jqMessage
            )
        } else {
            // The SDK code is passed through unchanged here, unlike success, which is mapped to 0.
            callback?.invoke(
                code,
                exception?.message ?: ("send im room message fail code" + code),
                jqMessage
            )
        }
    }
}
