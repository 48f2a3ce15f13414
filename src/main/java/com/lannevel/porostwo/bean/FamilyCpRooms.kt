/*
 * Room data linking an anchor and a mic user with room ids and a description. Both nested profiles
 * default to null, so a room can lack either one.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FamilyCpRooms(
        var anchor: FamilyCpRoomAnchor? = null,
        var im_room_id: String? = "",
        var mic_user: FamilyCpRoomMicUser? = null,
        var room_desc: String? = "",
        var room_id: String? = "",
        var voice_chatting: Int? = 0
) : BaseBean()
