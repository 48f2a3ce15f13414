/*
 * Holds one purchase option; Gson fills the nullable names and price from the snake_case JSON
 * keys.
 */
package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName

data class BuyOption(
    val id: Int = 0,
    @SerializedName("get_name")
    val getName: String?,
    @SerializedName("send_name")
    val sendName: String?,
    @SerializedName("price") val price: Int?
    )
