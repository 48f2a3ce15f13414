/*
 * Mutable room details: room and participant ids, a hint and an online flag, with ids starting
 * null and room_type 0.
 */
package com.lannevel.poros.entity

class RoomDetailsInfo : BaseBean() {
    var room_type = 0
    var room_id: String? = null
    var im_room_id: String? = null
    var girl_id: String? = null
    var boy_id: String? = null
    var anchor_id: String? = null
    var hint: String? = null
    var is_online: Boolean = false
}
