/*
 * Holds a game entrance entry from JSON: an icon, the game type and name, and whether the user is
 * lucky.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName

class EntranceShow(

    val icon: String? = null,
    @SerializedName("game_type")
    val gameType: Int? = null,
    @SerializedName("game_name")
    val gameName: String? = null,
    @SerializedName("is_lucky_user")
    val isLuckyUser: Boolean? = null,
) :
    BaseBean()
