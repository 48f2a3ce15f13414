package com.lannevel.porostwo.business.family.spy.bean

import java.io.Serializable

/**
 * Lists the seat numbers that can receive votes, plus the vote window as a start time, a length
 * and the current timestamp. All values default to zero or null.
 */
class WISMsgStartVote : Serializable{

    var can_voted_mic: List<Int>? = null
    var vote_start_time: Long = 0
    var vote_delta_time = 0
    var current_time_stamp: Long = 0

    override fun toString(): String {
        return "WISMsgStartVote(can_voted_mic=$can_voted_mic, vote_start_time=$vote_start_time, vote_delta_time=$vote_delta_time, current_time_stamp=$current_time_stamp)"
    }
}
