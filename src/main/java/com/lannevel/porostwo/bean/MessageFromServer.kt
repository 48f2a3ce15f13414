/*
 * Carries one message received from the server as a mutable data class, with every field
 * defaulting to null except the two required ones.
 */
package com.lannevel.porostwo.bean

/**
 * Callers must pass eventType and deleted, though deleted may still be null.
 */
data class MessageFromServer(
    var msg_id: String? = null,
    var eventType: Int,
    var attach: String? = null,
    var ext: String? = null,
    var fromAccount: String? = null,
    var fromAvator: String? = null,
    var fromClientType: String? = null,
    var fromExt: String? = null,
    var fromNick: String? = null,
    var msgTimestamp: String? = null,
    var msgType: String? = null,
    var resendFlag: String? = null,
    var roleInfoTimetag: String? = null,
    var roomId: String? = null,
    var yidunRes: String? = null,
    var red_packet_dict: Map<String, Any>? = null,
    var deleted: Int?
)
