/*
 * Both entry points apply the same attachment filter and then report Reason.SendMsg; onMessageSent
 * takes the app's wrapped message, while onIMMessage takes an untyped object from the SDK side.
 */
package com.lannevel.porostwo.business.invite

import app.chat.message.getJQAttachment
import com.lannevel.im.kit.custom.JoinRoomAttachment
import com.lannevel.im.kit.custom.P2pActionAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * Tells [SameCityInviter] that a message was sent, unless the message is a
 * p2p action or a join-room notice.
 */
object MessageInviteGuard {

    fun onMessageSent(msg: JQIMMessage?) {
        // A null message yields a null attachment, which passes the filter, so it still reports a
        // send.
        val attachment = msg?.getJQAttachment()
        if (attachment is P2pActionAttachment || attachment is JoinRoomAttachment) {
            return
        }
        SameCityInviter.handleReason(SameCityInviter.Reason.SendMsg)
    }

    /**
     * Anything that is not an IMMessage is ignored.
     */
    fun onIMMessage(msg: Any) {
        if (msg is IMMessage) {
            val attachment = msg.attachment
            if (attachment is P2pActionAttachment || attachment is JoinRoomAttachment) {
                return
            }
            SameCityInviter.handleReason(SameCityInviter.Reason.SendMsg)
        }
    }
}
