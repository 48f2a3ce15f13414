/*
 * Holds a like count and a flag read from the likes_count and is_can_exquisite keys, either
 * possibly null.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class AlriNorWrapper(
    @SerializedName("likes_count")
    val likesCount: Int?,
    @SerializedName("is_can_exquisite")
    val isCanExquisite: Boolean?
) : BaseBean()
