/*
 * Wraps a nullable, mutable list of FamilyMemberBean read from the JSON key member_info_list.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class OperationMemberEntity(
    @SerializedName("member_info_list")
    var memberInfoList: MutableList<FamilyMemberBean>? = null
) : BaseBean()
