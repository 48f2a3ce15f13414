/*
 * Room-like result: daily-limit flag, like count, progress as current over total, and whether the
 * like was paid, with its price.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class PlatformRoomLikeBean(
    @SerializedName("is_daily_limit")
    val isDailyLimit: Boolean,
    @SerializedName("like_num")
    val likeNum: Int,
    @SerializedName("progress_current")
    val progressCurrent: Int,
    @SerializedName("progress_total")
    val progressTotal: Int,
    @SerializedName("is_pay")
    val isPay: Boolean = false,
    @SerializedName("price")
    val price: Int = 0
) : BaseBean() {
    /**
     * The class is not a data class, so this override gives the readable form. Any new field must
     * be added here by hand.
     */
    override fun toString(): String {
        return "PlatformRoomLikeBean(isDailyLimit=$isDailyLimit, likeNum=$likeNum, progressCurrent=$progressCurrent, progressTotal=$progressTotal, isPay=$isPay, price=$price)"
    }
}
