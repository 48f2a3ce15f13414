/*
 * Process-wide front for the chat room that holds one RoomEventHandler and an enabled flag, and
 * passes each room call straight to that handler. register must run first, because every forwarder
 * reads the lateinit handler and throws UninitializedPropertyAccessException until it is set.
 */
package app.chatroom

import android.content.Context
import app.sprite.SpriteCacheUtil

object RoomEventManager {

    lateinit var event: RoomEventHandler
    private var enabled = true


    fun setRoomMuted(imRoomId: String, mute: Boolean) {
        event.setRoomMuted(imRoomId, mute)
    }


    fun getRoomUrl(context: Context): String {
        return event.getRoomUrl(context)
    }

    fun register(event: RoomEventHandler, enable: Boolean) {
        // Accepted only on first registration or while sprite templates are still null. Each
        // accepted call replaces the handler and flag and fetches again, and once a fetch has
        // succeeded later calls change nothing.
        if (!this::event.isInitialized || (SpriteCacheUtil.spriteTemplates == null)) {
            enabled = enable
            this.event = event
            SpriteCacheUtil.fetchTemplates()
        }
    }


    fun isEnabled() = enabled

    fun notifyRoomChanged(context: Context, IsOpen: Boolean, recId: String, roomName: String?) {
        event.notifyRoomChanged(context, IsOpen, recId, roomName)
    }


    fun isRoomOpen(context: Context): Boolean {
        return event.isRoomOpen(context)
    }

    fun releaseRoom() {
        event.releaseRoom()
    }

    fun openRoom(
        context: Context,
        roomId: String?,
        roomName: String?,
        roomUrl: String?,
        ticket: String?,
        micAccountId: Int?
    ) {
        event.startRoom(context, roomId, roomName, roomUrl, ticket, micAccountId)
    }
}
