/*
 * Describes a room for a bride and groom pair: each side's id, nickname and avatar, plus the room
 * ids, status and start details.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class OfficialRoom(
    var bride_avatar_url: String? = null,
    var bride_id: String? = null,
    var bride_nick_name: String? = null,
    var groom_avatar_url: String? = null,
    var groom_id: String? = null,
    var groom_nick_name: String? = null,
    var room_id: String? = null,
    var im_room_id: String? = null,
    var status: String? = null,
    var is_started: Boolean? = false,
    var start_time: String? = null
) : BaseBean()
