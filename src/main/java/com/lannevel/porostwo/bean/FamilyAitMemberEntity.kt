package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * <h1>家族@到的用户列表</H1>
 */

data class FamilyAitMemberEntity(
    @o000OO_2("member_info_list")
    var memberList: List<FamilyMemberAitBean>? = null,
) : BaseBean()
