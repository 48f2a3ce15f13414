/*
 * Gson-mapped prop item with ownership flag, in-use flag, expiry timestamp and purchase options;
 * every field is nullable and mutable.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName

/**
 * Only tag has a default, 0, so the other eight fields must be passed when constructing in code.
 */
data class WelveLorItem(
    @SerializedName("acquired")
    var acquired: Boolean?,
    @SerializedName("expire_timestamp")
    var expireAt: Long?,
    @SerializedName("icon")
    var icon: String?,
    @SerializedName("in_use")
    var inUse: Boolean?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("prop_id")
    var propId: Int?,
    @SerializedName("prop_type")
    var propType: String?,
    @SerializedName("purchase_options")
    var purchaseOptions: List<PurchaseOption>?,
    @SerializedName("tag")
    var tag: Int? = 0
)
