/*
 * Declares room hooks: a Boolean entry check, plus notifications for entering, leaving, closing,
 * updates, seat changes and mute changes.
 */
package app.couple

import com.lannevel.poros.entity.CoupleRoom

interface CoupleRoomCallback {
    fun canEnterRoom(room: CoupleRoom): Boolean
    fun onRoomEntered(room: CoupleRoom)
    fun onRoomLeft()
    fun onClose()
    fun onRoomUpdated(room: CoupleRoom)
    fun onSeatChanged2(startTime: Int)
    fun onMuteChanged(muteAudio: Boolean)
}
