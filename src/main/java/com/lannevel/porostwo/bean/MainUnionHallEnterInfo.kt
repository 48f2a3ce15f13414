/*
 * Holds familyId and imRoomId, with msgNum defaulting to 0 and latestMsg to an empty string.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class MainUnionHallEnterInfo(
    var familyId: String?,
    var imRoomId: String?,
    var msgNum: Int = 0,
    var latestMsg: String? = ""
) : BaseBean()
