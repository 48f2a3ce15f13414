package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName

/**
 * <h1>家族@到的用户列表</H1>
 */

data class FamilyAitMemberEntity(
    @SerializedName("member_info_list")
    var memberList: List<FamilyMemberAitBean>? = null,
) : BaseBean()
