package com.lannevel.porostwo.business.family.spy.bean

import java.io.Serializable

/**
 * Pairs the player whose speaking turn starts with the current_time_stamp from the same message.
 */
class WISMsgStartSpeak : Serializable{

    var speak_user: WISSpeakUser? = null
    var current_time_stamp: Long = 0

    override fun toString(): String {
        return "WISMsgStartSpeak(speak_user=$speak_user, current_time_stamp=$current_time_stamp)"
    }
}
