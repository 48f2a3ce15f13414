/*
 * Describes one player in game messages: seat, id, profile, keyword, the seats they voted for and
 * a leader flag. toString leaves out is_leader and game_role.
 */
package com.lannevel.porostwo.business.family.spy.bean

import java.io.Serializable

class WISMsgUser : Serializable{
    var mic_id = 0
    var user_id: String? = null
    var avatar_url: String? = null
    var nick_name: String? = null
    var keyword: String? = null
    var voted_user_mic: List<Int>? = null
    var is_leader = false
    /**
     * Nullable here, unlike the non-null game_role in WISGameMicUser.
     */
    var game_role: Int? = 0

    override fun toString(): String {
        return "WISMsgUser(user_id=$user_id, mic_id=$mic_id, keyword=$keyword, voted_user_mic=$voted_user_mic, avatar_url=$avatar_url, nick_name=$nick_name)"
    }
}
