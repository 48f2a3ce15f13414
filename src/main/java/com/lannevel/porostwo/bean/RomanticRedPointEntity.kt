package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

/**
 * 红点状态
 */
data class RomanticRedPointEntity(val red_point_status: Boolean = false): BaseBean()
