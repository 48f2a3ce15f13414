/*
 * Holds avatar, nickname, user id and level as mutable fields whose names match the JSON keys
 * directly.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class CpInfo(
    var avatar_url: String? = null,
    var nick_name: String? = null,
    var user_id: String? = null,
    var level: Int? = null
) : BaseBean()
