/*
 * Holds a room together with a version and an onResume flag.
 */
package com.lannevel.porostwo.business.live.viewmodel

import com.lannevel.poros.entity.CoupleRoom

data class RoomInfoResult(
    val roomInfo: CoupleRoom,
    val version: Int,
    val onResume: Boolean
)
