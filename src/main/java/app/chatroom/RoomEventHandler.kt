/*
 * Contract for whatever hosts the chat room. RoomEventManager hands its room calls to one
 * registered implementation, which opens, mutes, releases and reports on the room, and receives
 * nullable start arguments unchanged.
 */
package app.chatroom

import android.content.Context

interface RoomEventHandler {
    fun notifyRoomChanged(context: Context, isOpen: Boolean, roomId: String, roomName: String?)

    fun getRoomUrl(context: Context): String

    fun releaseRoom()

    fun startRoom(
        activity: Context,
        roomId: String?,
        roomName: String?,
        roomUrl: String?,
        ticket: String?,
        micAccountId: Int?
    )

    fun setRoomMuted(imRoomId: String?, mute: Boolean)
    fun getRoomId(): String
    fun getRoomName(): String
    fun isRoomOpen(context: Context): Boolean

}
