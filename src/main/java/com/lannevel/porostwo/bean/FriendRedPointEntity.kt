/*
 * Bean extending BaseBean that carries a single nullable Boolean, red_point_status.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FriendRedPointEntity(
    val red_point_status: Boolean?
) : BaseBean()
