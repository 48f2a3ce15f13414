package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName as o000OO_2
import java.io.Serializable

/**
 * details is untyped; serializing fails unless its runtime value is also Serializable.
 */
data class Option(
    @o000OO_2("details") val details: Any?,
    @o000OO_2("item_id") val itemId: String?,
    @o000OO_2("name") val name: String?,
    @o000OO_2("type") val type: String?
) : Serializable
