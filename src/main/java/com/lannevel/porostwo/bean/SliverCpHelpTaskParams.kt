/*
 * Mutable, all-defaulted parameter holder; @Keep stops shrinkers from removing or renaming it.
 */
package com.lannevel.porostwo.bean

import androidx.annotation.Keep

@Keep
data class SliverCpHelpTaskParams(
    var tips: String? = null,
    var reward: Int = 0,
    var isGame: Boolean = false,
    var isExpand: Boolean = false,
    var type: String = "c_user",
    var roomId: String? = null,
    var sliverCoupleCpId: String? = null,
)
