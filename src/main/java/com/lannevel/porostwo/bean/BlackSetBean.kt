/*
 * Pairs a nullable count with an id read from the related_id JSON key.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class BlackSetBean(
    var count:Int?,
    @SerializedName("related_id") var relatedId:String?
):BaseBean()
