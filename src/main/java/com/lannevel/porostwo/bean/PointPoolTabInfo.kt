package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/** A tab of the points pool page: the pool's [type] (1: the users' pool) and its title. */
class PointPoolTabInfo : BaseBean() {
    @o000OO_2("type")
    var type: Int = 0

    @o000OO_2("name")
    var name: String? = null
}
