/*
 * Holds a user's nickname, id, avatar URL and shielding time, all as nullable strings.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class BlackBean(
    var nick_name:String?,
    var shielding_time:String?,
    var user_id:String?,
    var avatar_url:String?
): BaseBean()
