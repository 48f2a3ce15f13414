/*
 * Carries a group leader's avatar URL, nickname and user ID as nullable strings.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class GroupLeader(
    var avatar_url: String? = null,
    var nick_name: String? = null,
    var user_id: String? = null
) : BaseBean()
