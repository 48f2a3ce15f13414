package com.lannevel.porostwo.business.fentatia.roomstrategy

import com.lannevel.porostwo.business.fentatia.helper.FentaTiaHelper

class QuitMicAction(
    private val room: LiveVoiceFentaTia
) : () -> Unit {
    override fun invoke() {
        // Rejoins with isQuitMic set, then refreshes room details before dismissing the float
        // room.
        room.joinRoomWithDefaults(room.roomConfig.roomId, isQuitMic = true)
        room.fetchRoomDetail(room.roomConfig.roomId)
        room.dismiss()
        FentaTiaHelper.logFentaTia("LiveVoiceFentaTia dismiss goto QuickMatchGameActivity")
    }
}
