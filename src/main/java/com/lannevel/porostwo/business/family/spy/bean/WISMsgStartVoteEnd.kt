package com.lannevel.porostwo.business.family.spy.bean

import java.io.Serializable

/**
 * Reports the players put out by a vote, a numeric vote result and unvote_round_count; out_users
 * is null when unset.
 */
class WISMsgStartVoteEnd : Serializable{


    var out_users: List<WISMsgUser>? = null
    var vote_result = 0
    var unvote_round_count = 0

    override fun toString(): String {
        return "WISMsgStartVoteEnd(out_users=$out_users, vote_result=$vote_result, unvote_round_count=$unvote_round_count)"
    }


}
