package com.lannevel.porostwo.business.fentatia.model

import com.lannevel.poros.entity.BaseBean

/**
 * @param roomType 房间类型
 */
data class BackToSwitchParam(
    val roomId: String?,
    val roomImId: String?,
    val roomType: Int,
) : BaseBean()
