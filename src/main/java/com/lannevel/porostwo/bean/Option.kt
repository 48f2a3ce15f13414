/*
 * One Serializable option read from JSON with item id, name and type; details is typed Any, so its
 * shape is left to callers.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Option(
    @SerializedName("details") val details: Any?,
    @SerializedName("item_id") val itemId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("type") val type: String?
) : Serializable
