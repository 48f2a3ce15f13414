/*
 * Gson-mapped data class holding a banquet type code with its link, title and price text.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName

data class ConfigInfo(
    @SerializedName("banquet_type") var banquetType: Int,
    var url: String,
    var title: String,
    var price: String
) : BaseBean()
