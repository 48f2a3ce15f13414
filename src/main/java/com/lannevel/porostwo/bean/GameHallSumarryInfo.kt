/*
 * Summary of a game hall with a user list, null until set, and a total kept as a string starting
 * at "0".
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class GameHallSumarryInfo : BaseBean() {

 var user_list : ArrayList<GameUserInfo>? = null
 var total :String = "0"
}
