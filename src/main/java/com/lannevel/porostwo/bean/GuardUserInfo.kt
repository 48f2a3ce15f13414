/*
 * Describes a guard user's profile, gift list and rank; coins is a String defaulting to "0", while
 * gender and rank default to 0.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class GuardUserInfo(
    var avatar_url: String? = null, var coins: String = "0", var nick_name: String? = null,
    var user_id: String? = null, var gender: Int = 0, var gift_list: ArrayList<String>? = null,
    var rank: Int = 0
) : BaseBean()
