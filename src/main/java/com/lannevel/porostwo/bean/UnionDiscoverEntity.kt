package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * unionList stays null, not empty, when nothing is given.
 */
data class UnionDiscoverEntity(
    @o000OO_2("union_list")
    val unionList: List<UnionDiscoverInfoBean>? = null
) : BaseBean()
