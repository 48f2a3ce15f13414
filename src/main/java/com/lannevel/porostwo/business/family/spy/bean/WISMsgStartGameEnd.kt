/*
 * Holds a game's outcome: a numeric result code, the spy and civilian keywords, and player lists
 * split by side. All lists are nullable. cp_users is untyped and is printed last by toString.
 */
package com.lannevel.porostwo.business.family.spy.bean

import java.io.Serializable

class WISMsgStartGameEnd : Serializable{

    var cp_users: List<Any>? = null
    var game_result = 0
    var spy_keyword: String? = null
    var civilian_keyword: String? = null
    var civilian_users: List<WISMsgUser>? = null
    var spy_users: List<WISMsgUser>? = null


    override fun toString(): String {
        return "WISMsgStartGameEnd(game_result=$game_result, spy_keyword=$spy_keyword, civilian_keyword=$civilian_keyword, civilian_users=$civilian_users, spy_users=$spy_users, cp_users=$cp_users)"
    }
}
