/*
 * Mutable mic session details; all four ids are nullable and start null.
 */
package com.lannevel.poros.entity

class RoomOnMicV2 : BaseBean() {
    var micChannel: String? = null
    var session_id: String? = null
    var mic_order_id: String? = null
    var couple_room_statement_id: String? = null
}
