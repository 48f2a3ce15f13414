package com.lannevel.porostwo.utils

import livedata.MutableLiveData2

/**
 * Unread red dots of the family and union chat rooms: a room whose chat message arrives while it is
 * not the room on screen is marked unread until the user enters it; a union is unread while one of
 * its rooms is. [unreadRooms] carries the rooms marked now to the screens that show the dots.
 */
object MessageRedDotHelper {

    /** The IM room the user is in now; its messages raise no dot. */
    var currentRoomId: String? = null
        private set

    private val rooms = LinkedHashMap<String, String?>()

    val unreadRooms = MutableLiveData2<Set<String>>()

    fun markRoomUnread(imRoomId: String) {
        if (imRoomId == currentRoomId) return
        if (!rooms.containsKey(imRoomId)) rooms[imRoomId] = null
        publish()
    }

    fun updateRedDot(imRoomId: String?, unionId: String?, unread: Boolean) {
        imRoomId ?: return
        if (unread && imRoomId != currentRoomId) rooms[imRoomId] = unionId else rooms.remove(imRoomId)
        publish()
    }

    /** Entering a room reads it. */
    fun clearRedDot(imRoomId: String?, roomScene: Any?) {
        currentRoomId = imRoomId
        if (imRoomId != null) rooms.remove(imRoomId)
        publish()
    }

    fun markUnionRead(unionId: String?) {
        rooms.values.removeAll { it != null && it == unionId }
        publish()
    }

    fun clearAll() {
        rooms.clear()
        publish()
    }

    fun fetchFamilyHallUnread() = publish()

    fun refresh(source: String) = publish()

    private fun publish() {
        unreadRooms.postValue(LinkedHashSet(rooms.keys))
    }
}
