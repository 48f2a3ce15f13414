/*
 * Two counts that default to 0; noneCap reads the none_cap key.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class SudCupCountBean(
    var count:Int = 0,
    @SerializedName("none_cap")
    var noneCap:Int = 0,
) : BaseBean()
