package com.lannevel.porostwo.business.family.tencent

import app.chat.message.toBaseAttach
import app.chat.message.toMsgAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach

/** The custom attachment of a room message, by the name the family and room views call it. */
fun JQIMMessage.getBaseAttach(): BaseAttach? = toBaseAttach()

@JvmName("getBaseAttachOf")
fun getBaseAttach(message: JQIMMessage): BaseAttach? = message.toBaseAttach()

/** The message's custom attachment, by the name the room message lists call it. */
fun JQIMMessage.getMsgAttachment(): JQIMMsgAttachment? = toMsgAttachment()

@JvmName("getMsgAttachmentOf")
fun getMsgAttachment(message: JQIMMessage): JQIMMsgAttachment? = message.toMsgAttachment()

/**
 * A custom message with [attachment] as its body for the 1:1 session [targetId] ([scene] names the
 * screen that sends it). [isSend] gives its direction until the send result sets it: out from the
 * user, or shown as received.
 */
fun createAttachmentMessage(
    scene: String,
    attachment: com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachment,
    targetId: String?,
    isSend: Boolean,
    env: com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType,
    sdkType: com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
): JQIMMessage = app.chat.message.buildCustomMessage(scene, attachment, null, targetId, false, env, sdkType).apply {
    sessionId = targetId
    retryCount = if (isSend) 0 else 1
}
