/*
 * Family night activity response with its detail items, apply count, status, text fields, and
 * flags for whether the user is family head or group leader.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import java.util.ArrayList

data class FamilyNightActivityBean(
    var activity_id: String?,
    var item_list: ArrayList<ActiveDetail>? = ArrayList(),
    var apply_cnt: Int = 0,
    var status: Int = 0,
    var content: String?,
    var title: String?,
    var period: String?,
    var family_id: String?,
    var im_room_id: String?,
    var is_family_head: Boolean = false,
    var is_group_leader: Boolean = false
) : BaseBean()
