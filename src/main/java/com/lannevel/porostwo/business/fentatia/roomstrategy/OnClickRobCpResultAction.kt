/*
 * Handles the result of a rob-CP click. It logs the callback, and for any bellType other than
 * 10000 it passes the constructor's attachment and the result to the room. It then tracks the
 * result for the attachment given to invoke.
 */
package com.lannevel.porostwo.business.fentatia.roomstrategy

import com.lannevel.im.kit.custom.RoomActionAttachment
import app.fentatia.FentaTiaManager2 as FentaTiaHelper

class OnClickRobCpResultAction(
    private val room: LiveVoiceFentaTia,
    private val attachment: RoomActionAttachment,
    private val callback: () -> Unit
) : ((RoomActionAttachment, Boolean) -> Unit) {
    override fun invoke(attach: RoomActionAttachment, robResult: Boolean) {
        FentaTiaHelper.logFentaTia("onClickRobCP 抢单成功回调-data")
        if (attach.bellType != 10000) {
            room.handleBellAttachment(attachment, robResult, callback)
            room.trackCpRingResult(attach, robResult)
        }
    }
}
