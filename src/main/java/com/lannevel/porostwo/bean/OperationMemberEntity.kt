package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * memberInfoList defaults to null, so a missing list differs from an empty one.
 */
data class OperationMemberEntity(
    @o000OO_2("member_info_list")
    var memberInfoList: MutableList<FamilyMemberBean>? = null
) : BaseBean()
