/*
 * Holds luck sliver purchase details, such as the toast text, test type, validity time and prices,
 * read from JSON keys that differ from the property names.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so building it with no arguments gives 0 for numbers and null for
 * text.
 */
data class LuckSliverInfo(
    @SerializedName("buy_luck_sliver_content")
    val buyLuckySliverToastTips: String? = null,

    @SerializedName("test_type")
    val testType: String? = null,

    @SerializedName("valid_time")
    val validTime: Long = 0,

    // 预购买价格
    @SerializedName("pre_purchase_price")
    val prePurchasePrice: Int = 0,

    @SerializedName("origin_price")
    val originPrice: Int = 0,

    @SerializedName("test_b_text")
    var testBText: String? = null,

    var status: String? = null
)
