/*
 * Holds a room's bride and groom ids, nicknames and avatar URLs, plus a count that starts at 0.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

/**
 * As a data class, equality and copy use all eight mutable, nullable fields.
 */
data class AnnounceRoomInfo(
    var announce_cnt: Int? = 0,
    var bride_avatar_url: String? = null,
    var bride_id: String? = null,
    var bride_nick_name: String? = null,
    var groom_avatar_url: String? = null,
    var groom_id: String? = null,
    var groom_nick_name: String? = null,
    var room_id: String? = null
) : BaseBean()
