package com.lannevel.porostwo.business.union.rv

import android.os.Bundle

/** @Description: Union 入口部分 */
class UnionEntranceBean(
    val type: EntranceType,
    val title: String,
    var showIndicator: Boolean = false,
    var newMsgCount: Int = 0,
    var data: Any? = null,
    var showBlackIndicator: Boolean = false,
    var select: Boolean = false,
    var latestMsg: String? = null,
    var extra: Bundle? = null
)
