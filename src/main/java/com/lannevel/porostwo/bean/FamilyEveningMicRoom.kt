/*
 * Pairs two room identifiers as strings, both empty by default.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FamilyEveningMicRoom(
    val room_id: String = "",
    val im_room_id: String = ""
) : BaseBean()
