package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/** A tab of the points pool page: the pool's [type] (1: the users' pool) and its title. */
class PointPoolTabInfo : BaseBean() {
    @SerializedName("type")
    var type: Int = 0

    @SerializedName("name")
    var name: String? = null
}
