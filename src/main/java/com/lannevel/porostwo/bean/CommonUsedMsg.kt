/*
 * Data class for a stored quick message; the JSON key _id fills the non-null id.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

data class CommonUsedMsg(
    @SerializedName("_id")
    val id: Int,
    val quick_message: String?
) : BaseBean()
