package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Count is a nullable Int, so an absent count differs from zero.
 */
data class BlackSetBean(
    var count:Int?,
    @o000OO_2("related_id") var relatedId:String?
):BaseBean()
