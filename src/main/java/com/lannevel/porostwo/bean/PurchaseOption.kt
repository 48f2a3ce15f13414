/*
 * A purchase choice of a number of days and a price, both nullable.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName

data class PurchaseOption(
    @SerializedName("days") var days: Int?,
    @SerializedName("price") var price: Int?
)
