/*
 * Holds a mutable game_list of MatchGameBean entries, which stays null when the key is missing.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class MatchGameListBean(
    @SerializedName("game_list")
    val gameList: MutableList<MatchGameBean>? = null
) : BaseBean()
