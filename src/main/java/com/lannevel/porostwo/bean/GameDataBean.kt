/*
 * Holds a game count and a list of RoomGameTag entries, read from room_game_bt_num and
 * room_game_bt; both default to null.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class GameDataBean(
    @SerializedName("room_game_bt_num")
    var roomGameBtNum: Int? = null,

    @SerializedName("room_game_bt")
    var roomGameTagList: ArrayList<RoomGameTag>? = null


) : BaseBean()
