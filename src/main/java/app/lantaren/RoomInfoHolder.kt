/*
 * Keeps the current room info in static companion state that any caller can read, and sends player
 * errors to analytics as events.
 */
package app.lantaren

import analytics.EventReporter
import com.lannevel.porostwo.bean.FamilyLantaRenInfo

class RoomInfoHolder {

    companion object {
        /**
         * Null until setRoomInfo is first called, and each call replaces the previous value.
         */
        private var roomInfo: FamilyLantaRenInfo? = null

        private var roomActive: Boolean = false

        fun getRoomInfo(): FamilyLantaRenInfo? =  roomInfo

        fun isRoomActive(): Boolean = roomActive

        fun setRoomInfo(roomInfo: FamilyLantaRenInfo) {
            RoomInfoHolder.roomInfo = roomInfo

        }
    }


    object PlayerErrorReporter {
        /**
         * Null arguments are stored as null values. code is turned into text, and rtc_type is
         * always "2".
         */
        fun reportPlayerError(roomId: String?,url: String?,code:Int?, msg: String?) {
            val params = HashMap<String, String?>()
            params["roomId"] = roomId
            params["url"] = url
            params["code"] = code?.toString()
            params["msg"] = msg
            params["rtc_type"] = "2"
            EventReporter.reportEventWithParams("b_voice_room_player_error", params)
        }
    }

}
