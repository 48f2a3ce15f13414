/*
 * Wraps an IM message for the floating window with a display type, a sender label and an optional
 * second message in origMsg.
 */
package com.lannevel.porostwo.business.fentatia.config

import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import fairy.easy.httpmodel.resource.base.BaseBean
import app.fentatia.FentaTiaManager2

class FloatMessage(
    var msg: JQIMMessage,
    var type: FloatMessageType = FloatMessageType.TEXT,
    var senderStr: String = "",
    var origMsg: JQIMMessage? = null
) : BaseBean() {
    companion object {
        /**
         * Builds the IM message through FentaTiaManager2 and marks it SYSTEM_TEXT. senderStr stays
         * empty and origMsg stays null.
         */
        fun createSystemMessage(message: String, imRoomId: String): FloatMessage {
            return FloatMessage(msg = FentaTiaManager2.buildImMessage(message, imRoomId), type = FloatMessageType.SYSTEM_TEXT)
        }
    }
}
