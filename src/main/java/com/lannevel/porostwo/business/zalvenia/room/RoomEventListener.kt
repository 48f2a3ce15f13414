/*
 * Relays room connection events to the room activity: messages, gift floats, signals and errors go
 * to their handlers, disconnects schedule a rejoin, and TalteTor join announcements may start a
 * room join.
 */
package com.lannevel.porostwo.business.zalvenia.room

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.porostwo.business.zalvenia.rtcim.ZalveNiaGiftFloatSignalPayload
import com.lannevel.porostwo.business.zalvenia.rtcim.ZalveNiaRtcIm
import com.lannevel.porostwo.business.zalvenia.rtcim.ZalveNiaSignal
import app.zalvenia.ZalveNiaChatMessage

internal class RoomEventListener(
    private val activity: ZalveNiaNativeActivity,
) : ZalveNiaRtcIm.ZalveNiaListener {

    override fun onMessage(message: ZalveNiaChatMessage) {
        activity.roomView.handleMessage(message)
    }

    override fun onRtcStateChanged(connected: Boolean) {
        activity.setRtcConnected(connected)
        if (!connected) activity.scheduleRejoin()
        activity.updateRtcPanel(activity.roomInfo, connected)
    }

    override fun onGiftFloat(payload: ZalveNiaGiftFloatSignalPayload) {
        activity.showGiftFloat(payload)
    }

    override fun onTalteTorJoined(actualRoomId: String?, jqTalteTorId: String?) {
        val roomId = activity.currentRoomId
        // A missing or blank actual room id ends the handling; otherwise it becomes the id passed
        // to joinRoom.
        val expectedTalteTorId = actualRoomId?.takeIf { it.isNotBlank() } ?: return
        val localTalteTorId = activity.roomInfo?.jqTalteTorId?.takeIf { it.isNotBlank() }
        if (roomId.isBlank()) return
        val broadcastTalteTorId = jqTalteTorId?.takeIf { it.isNotBlank() }
        // Announcements for a TalteTor other than the local room's are skipped; if either id is
        // absent, the join goes ahead.
        if (broadcastTalteTorId != null && localTalteTorId != null && broadcastTalteTorId != localTalteTorId) {
            return
        }
        val joinKey = activity.buildRoomKey(roomId, localTalteTorId ?: jqTalteTorId, expectedTalteTorId)
        // The key blocks duplicate joins: a join already done or still in flight is not started
        // again.
        if (joinKey == activity.lastJoinKey || joinKey == activity.pendingJoinKey) return
        activity.pendingJoinKey = joinKey
        // The key is marked pending first; the first callback rejoins with this key, and the
        // second clears it unless a newer key has replaced it.
        activity.rtcIm.joinRoom(roomId, expectedTalteTorId, { activity.rejoinRoom(joinKey) }, { clearIfCurrent(joinKey) })
    }

    override fun onSignal(signal: ZalveNiaSignal) {
        activity.handleSignal(signal)
    }

    override fun onError(message: String) {
        ToastUtils.showShort(message)
    }

    private fun clearIfCurrent(joinKey: String) {
        if (activity.pendingJoinKey == joinKey) activity.pendingJoinKey = null
    }
}
