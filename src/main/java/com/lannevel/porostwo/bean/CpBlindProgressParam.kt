/*
 * Immutable progress values compared by content as a data class; every parameter defaults to
 * false, zero or empty.
 */
package com.lannevel.porostwo.bean

data class CpBlindProgressParam(val isFull: Boolean = false, val curTime: Int = 0, val needTime: Int = 0, val isRevUp: Boolean = false, val xyPelnoVel : Boolean = false, val msg : String = "", val speedMsg: String = "",
                                val isLoveLevel : Boolean = false)
