/*
 * Groups each player's keyword entry with the round's side counts; both fields stay null if they
 * are not set.
 */
package com.lannevel.porostwo.business.family.spy.bean

import java.io.Serializable

class WISMsgGameStart : Serializable{
    var user_keywords: List<WISMsgUser>? = null
    var game_info: WISMsgGameInfo? = null
    override fun toString(): String {
        return "WISMsgGameStart(user_keywords=$user_keywords, game_info=$game_info)"
    }


}
