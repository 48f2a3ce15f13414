package com.lannevel.porostwo.business.router

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import org.json.JSONObject

/**
 * The link that opened the app from outside (a share link, a WeChat card, the clipboard): a room
 * to join, or an in-app route with its parameters. Held until the main screen is up, which then
 * opens it once (handle / consume).
 */
object DeepLinkHandler {
    private var roomType: String? = null
    private var roomId: String? = null
    private var imRoomId: String? = null
    private var routePath: String? = null
    private var routeParams: Bundle? = null
    private var routeSource: String? = null
    private var pending = false
    private var clipboardHandled = false

    /** A share link named a room: held until the main screen consumes it. */
    fun onLinkReceived(roomType: String?, roomId: String?, imRoomId: String?) {
        if (roomId.isNullOrEmpty()) return
        this.roomType = roomType
        this.roomId = roomId
        this.imRoomId = imRoomId
        pending = true
    }

    /**
     * A WeChat card's extra text: {"room_type", "room_id", "im_room_id"} for a room, or {"path",
     * "params": {...}, "source"} for a page. Anything else is ignored.
     */
    fun parseRouteJson(json: String?) {
        if (json.isNullOrEmpty()) return
        val obj = try {
            JSONObject(json)
        } catch (e: Exception) {
            return
        }
        val linkedRoom = obj.optString("room_id")
        if (linkedRoom.isNotEmpty()) {
            onLinkReceived(obj.optString("room_type"), linkedRoom, obj.optString("im_room_id").ifEmpty { null })
            return
        }
        val path = obj.optString("path")
        if (path.isEmpty()) return
        routePath = path
        routeParams = Bundle().apply {
            obj.optJSONObject("params")?.let { params ->
                params.keys().forEach { putString(it, params.optString(it)) }
            }
        }
        routeSource = obj.optString("source").ifEmpty { null }
    }

    fun path(): String? = routePath

    fun params(): Bundle? = routeParams

    fun source(): String? = routeSource

    /** Opens the held route (the source goes with it as "source") and forgets it. */
    fun handle(path: String?, params: Bundle?, source: String?) {
        if (path.isNullOrEmpty()) return
        val extras = Bundle(params ?: Bundle()).apply { source?.let { putString("source", it) } }
        routePath = null
        routeParams = null
        routeSource = null
        AppRouter.navigate(null, path, extras)
    }

    /** The held route opens a chat (it names a session): the main screen shows its message tab first. */
    fun hasPendingMessageJump(): Boolean = routePath != null && routeParams?.containsKey("session_id") == true

    fun hasPending(): Boolean = pending

    fun setPending(pending: Boolean) {
        this.pending = pending
    }

    /** Joins the held room, once. */
    fun consume() {
        val id = roomId ?: return
        val type = roomType
        val chatRoom = imRoomId
        roomType = null
        roomId = null
        imRoomId = null
        joinRoom(type, id, chatRoom)
    }

    fun joinRoom(roomType: String?, roomId: String, imRoomId: String?) {
        AppRouter.routeToLiveRoom(imRoomId, roomId, "share_link", roomType?.toIntOrNull())
    }

    /** The clipboard's share text was read: cleared so it is not read twice. */
    fun clearClipboard(clipboardManager: ClipboardManager?) {
        clipboardManager?.setPrimaryClip(ClipData.newPlainText("", ""))
        clipboardHandled = true
    }

    fun setClipboardHandled(handled: Boolean) {
        clipboardHandled = handled
    }
}
