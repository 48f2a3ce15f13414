/*
 * Quits in a fixed order. It sends a leave request for the room's roomId with needRemove set,
 * refetches the room status, dismisses the room and then logs.
 */
package com.lannevel.porostwo.business.fentatia.roomstrategy

import app.fentatia.FentaTiaManager2 as FentaTiaHelper

class QuitMicAction(
    private val room: LiveVoiceFentaTia
) : () -> Unit {
    override fun invoke() {
        room.leaveRoomRequest(room.config.roomId, needRemove = true)
        room.fetchRoomStatus(room.config.roomId)
        room.dismiss()
        FentaTiaHelper.logFentaTia("LiveVoiceFentaTia dismiss goto QuickMatchGameActivity")
    }
}
