/*
 * Exposes a private, nullable room id through a read-only getter.
 */
package app.cloud.model

class RoomIdHolder {

    private var mRoomId: String? = null

    fun getRoomId(): String? {
        return mRoomId
    }
}
