/*
 * A reduced per-player result carrying only award, rank and uid.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.sud.bean

import com.lannevel.poros.entity.BaseBean

data class UnitySudGameResult(
    val award: Int,
    val rank: Int,
    val uid: String
) : BaseBean()
