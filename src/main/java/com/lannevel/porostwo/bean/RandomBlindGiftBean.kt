package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Every field has a default, so a missing value stays 0 or null rather than failing construction.
 */
data class RandomBlindGiftBean(
        val discount: Int = 0,
        @o000OO_2("random_count") val randomCount: Int = 0,
        @o000OO_2("gift_info") val giftInfo: GiftItem? = null,
        @o000OO_2("collection_series_text") var collectionSeriesText: String? = null,
        @o000OO_2("elves_info") var elvesInfo: ElvesInfo? = null,
        @o000OO_2("announce_type") val announceType: Int = 0
) : BaseBean()
