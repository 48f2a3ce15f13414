package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

/**
 * @description 领导力勋章
 */
class LeagueLeaderCard(
        var acquired: Boolean = false,
        var desc: String? = null,
        var level: String? = null,
        var text: String? = null
) : BaseBean()
