/*
 * Quits by refetching the roomId status, stopping the stream at rtmpPullUrl, then dismissing the
 * room.
 */
package com.lannevel.porostwo.business.fentatia.roomstrategy

import com.lannevel.lib.avchat.cloud.JQCloudManager

class QuitRoomAction(
    private val room: LiveVoiceFentaTia
) : () -> Unit {
    override fun invoke() {
        room.fetchRoomStatus(room.config.roomId)
        JQCloudManager.stopPlay(room.config.rtmpPullUrl)
        room.dismiss()
    }
}
