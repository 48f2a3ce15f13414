/*
 * Describes one lottery prize parsed from JSON.
 */
package com.lannevel.porostwo.bean

import android.graphics.Bitmap
import com.google.gson.annotations.SerializedName

data class LotteryGiftBean(
    @SerializedName("lottery_icon")
    val lotteryIcon: String = "",
    @SerializedName("lottery_name")
    val lotteryName: String = "",
    @SerializedName("is_special")
    val isSpecial: Boolean = false
) {
    /**
     * It is declared outside the constructor, so it starts null and is left out of equals,
     * hashCode, copy and toString.
     */
    var lotteryBitmap: Bitmap? = null
}
