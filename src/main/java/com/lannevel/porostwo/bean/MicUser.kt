package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

/**
 * pos defaults to -1, which is never a valid list index. Only isSelected can change after
 * construction.
 */
data class MicUser(
    val userId: String = "",
    val nickName: String = "",
    val avatar: String = "",
    val pos: Int = -1,   // 位置
    val isAnchor: Boolean = false, // 是否是主播
    var isSelected: Boolean = false, // 是否被选中
    val isOffMic: Boolean = false // the gift target is not on a mic
) : BaseBean()
