package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName

/**
 * Cp盲盒数据
 */
data class CpBlindInfo(
        var cp_blind_box_desc: String,
        var anniversary_gift_desc: String? = null,
        var anniversary_h5_url: String? = null,
        @SerializedName("not_enough_msg")
        var notEnoughMsg: String? = null,
)
