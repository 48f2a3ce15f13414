/*
 * Pairs a user id with a remaining count, which default to empty and zero.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FlippedInviteQuestionBean(
    var user_id: String = "",
    val remain_count: Int = 0
) : BaseBean()
