package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * There are no defaults, so both arguments must be passed, though either may be null.
 */
data class AlriNorWrapper(
    @o000OO_2("likes_count")
    val likesCount: Int?,
    @o000OO_2("is_can_exquisite")
    val isCanExquisite: Boolean?
) : BaseBean()
