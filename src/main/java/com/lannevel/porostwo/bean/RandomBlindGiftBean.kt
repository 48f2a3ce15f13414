/*
 * Holds a random blind gift result, with SerializedName mapping snake_case JSON keys onto
 * camelCase properties.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class RandomBlindGiftBean(
        val discount: Int = 0,
        @SerializedName("random_count") val randomCount: Int = 0,
        @SerializedName("gift_info") val giftInfo: GiftItem? = null,
        @SerializedName("collection_series_text") var collectionSeriesText: String? = null,
        @SerializedName("elves_info") var elvesInfo: ElvesInfo? = null,
        @SerializedName("announce_type") val announceType: Int = 0
) : BaseBean()
