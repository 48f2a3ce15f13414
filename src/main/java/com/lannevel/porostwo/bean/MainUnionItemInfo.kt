/*
 * Describes a list item by familyName, an Int type and an isExpand flag, with type codes and
 * string keys kept in the companion.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class MainUnionItemInfo(
    var familyName: String? = "",
    val type: Int = 0,
    var isExpand: Boolean = false,
) : BaseBean() {
    /**
     * Type codes are the Ints 0 to 3, and each is paired by name with a String key ending in
     * _EXPAND.
     */
    companion object {
        const val MINE_FAMILY = 0
        const val MINE_FAMILY_EXPAND = "MINE_FAMILY_EXPAND"
        const val UNION_TEXT_CHANNEL = 1
        const val UNION_TEXT_CHANNEL_EXPAND = "UNION_TEXT_CHANNEL_EXPAND"
        const val UNION_VOICE_CHANNEL = 2
        const val UNION_VOICE_CHANNEL_EXPAND = "UNION_VOICE_CHANNEL_EXPAND"
        const val OTHER_FAMILY = 3
        const val OTHER_FAMILY_EXPAND = "OTHER_FAMILY_EXPAND"
    }
}
