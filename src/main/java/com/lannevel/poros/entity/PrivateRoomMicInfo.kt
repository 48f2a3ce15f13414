/*
 * Gson model of a private-room mic reply with coin and session id.
 */
package com.lannevel.poros.entity

class PrivateRoomMicInfo : BaseBean() {
    var coin: String? = null
    var session_id: String? = null
}
