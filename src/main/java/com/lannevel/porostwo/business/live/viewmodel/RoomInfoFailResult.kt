/*
 * Pairs a failed CoupleRoom result with an integer version.
 */
package com.lannevel.porostwo.business.live.viewmodel

import com.lannevel.poros.entity.CoupleRoom

data class RoomInfoFailResult(
    val failResult: CoupleRoom,
    val version: Int
)
