/*
 * Holds gift rank data: the guard entry and rule, a guard flag, the ranked list and the viewer's
 * own entry.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class GiftRankInfo(
    var guard_info: GuardUserInfo? = null,
    var guard_rule: String? = null,
    var has_guard: Boolean = false,
    var rank_list: ArrayList<GuardUserInfo>? = null,
    var self_rank_info: GuardUserInfo? = null
) : BaseBean()
