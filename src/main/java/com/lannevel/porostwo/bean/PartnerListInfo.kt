/*
 * Wraps the mate_list array; mateList is null when the key is absent.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

data class PartnerListInfo(
    @SerializedName("mate_list")
    var mateList: List<MateInfo>?
) : BaseBean()
