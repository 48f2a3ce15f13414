/*
 * Describes one pack as parsed by Gson, with its id, name, items, current and original integer
 * prices, a price unit string and an integer discount. Every field is nullable, so callers must
 * handle missing keys.
 */
package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName

data class PackInfo(
        @SerializedName(value = "discount")
        val discount: Int?,
        @SerializedName(value = "id")
        val id: String?,
        @SerializedName(value = "items")
        val items: List<PackItem>?,
        @SerializedName(value = "name")
        val name: String?,
        @SerializedName(value = "original_price")
        val originalPrice: Int?,
        @SerializedName(value = "price")
        val price: Int?,
        @SerializedName(value = "price_unit")
        val priceUnit: String?
)
