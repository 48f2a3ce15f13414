/*
 * Nullable title texts read by Gson, where the JSON keys sub_title and count fill subTitle and
 * countTitle.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName

data class WallInfo(
    val title: String? = null,
    @SerializedName("sub_title")
    val subTitle: String? = null,
    @SerializedName("count")
    val countTitle: String? = null
)
