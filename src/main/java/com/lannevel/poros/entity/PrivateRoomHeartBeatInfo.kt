/*
 * Gson model of a private-room heartbeat reply: a coin value plus an optional popup.
 */
package com.lannevel.poros.entity

class PrivateRoomHeartBeatInfo : BaseBean() {
    var coin: String? = null
    var popup: PopupData? = null

    class PopupData {
        var countdown = 0
        var desc: String? = null
        var content: String? = null
    }
}
