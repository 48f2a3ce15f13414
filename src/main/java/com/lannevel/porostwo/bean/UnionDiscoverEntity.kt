/*
 * Wraps a list of union summaries read from the JSON key union_list; it stays null when the key is
 * absent.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName

data class UnionDiscoverEntity(
    @SerializedName("union_list")
    val unionList: List<UnionDiscoverInfoBean>? = null
) : BaseBean()
