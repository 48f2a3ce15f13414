package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Mutable game list that stays null when the data lacks it.
 */
class MatchGameListBean(
    @o000OO_2("game_list")
    val gameList: MutableList<MatchGameBean>? = null
) : BaseBean()
