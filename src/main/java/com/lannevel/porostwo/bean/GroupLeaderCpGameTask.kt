/*
 * Pairs a title and a sub-title, read from the sub_title key, with a list of CpGameStatusInfo
 * entries and an expandStatus flag that starts false.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class GroupLeaderCpGameTask(
    var title: String? = null,
    @SerializedName("sub_title")
    var subTitle: String? = null,
    var list: MutableList<CpGameStatusInfo>? = null,
    var expandStatus: Boolean = false
) : BaseBean()
