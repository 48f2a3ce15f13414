package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * All four properties are non-null and have no defaults, so every caller must supply each one.
 */
data class ConfigInfo(
    @o000OO_2("banquet_type") var banquetType: Int,
    var url: String,
    var title: String,
    var price: String
) : BaseBean()
