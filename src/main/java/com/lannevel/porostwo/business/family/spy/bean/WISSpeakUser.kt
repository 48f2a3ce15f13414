package com.lannevel.porostwo.business.family.spy.bean

import java.io.Serializable

/**
 * Describes the current speaker: id, seat number, turn start time and length, and a round status
 * code, all zero or null by default.
 */
class WISSpeakUser : Serializable{
    var user_id: String? = null
    var mic_id = 0
    var speak_start_time: Long = 0
    var speak_delta_time = 0
    var round_status = 0

    override fun toString(): String {
        return "WISSpeakUser(user_id=$user_id, mic_id=$mic_id, speak_start_time=$speak_start_time, speak_delta_time=$speak_delta_time, round_status=$round_status)"
    }
}
