package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

/** Unread messages of one union: its id, its icon and how many. */
class UnionUnReadInfo : BaseBean() {
    var union_id: String? = null
    var union_icon: String? = null
    var count: Int = 0
}
