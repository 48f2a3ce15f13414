/*
 * Bundles a server id with an optional community id and extras Bundle; the companion holds string
 * keys for showing other unions and the union icon.
 */
package com.lannevel.porostwo.bean

import android.os.Bundle
import com.lannevel.poros.entity.BaseBean

class OpenServerHallParams(
    val serverId: String,
    val communityId: String?,
    val extra: Bundle?
) : BaseBean() {
    companion object{
        //是否展示其他联盟
        const val SHOW_OTHER_UNION="show_other_union"
        //联盟图标
        const val UNION_ICON="union_icon"
    }
}
