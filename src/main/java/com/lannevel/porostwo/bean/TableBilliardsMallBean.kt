/*
 * Gson-mapped mall listing with two lists of the same item type, cues and sets.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

data class TableBilliardsMallBean(
        @SerializedName("cues")
        var cues: List<WelveLorItem>?,
        @SerializedName("sets")
        var sets: List<WelveLorItem>?
) : BaseBean()
