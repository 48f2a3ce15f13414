/*
 * One group activity item; members is a list of CpMember lists, and apply_cnt and the two flags
 * default to 0 and false.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FamilyNightGroupActivityItemBean(
    var icon: String? = null,
    val is_applied: Boolean = false,
    var item_id: String? = null,
    var members: List<List<CpMember>>? = null,
    var name: String? = null,
    val apply_cnt: Int = 0,
    var group_id: String? = null,
    val my_group: Boolean = false
) : BaseBean()
