package com.lannevel.porostwo.bean

import android.graphics.Bitmap
import com.google.gson.annotations.SerializedName as o000OO_2

data class LotteryGiftBean(
    @o000OO_2("lottery_icon")
    val lotteryIcon: String = "",
    @o000OO_2("lottery_name")
    val lotteryName: String = "",
    @o000OO_2("is_special")
    val isSpecial: Boolean = false
) {
    /**
     * This is declared outside the constructor, so equals, hashCode, copy and toString ignore it.
     */
    var lotteryBitmap: Bitmap? = null
}
