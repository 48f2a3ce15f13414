package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Cp盲盒数据
 */
data class CpBlindInfo(
        var cp_blind_box_desc: String,
        var anniversary_gift_desc: String? = null,
        var anniversary_h5_url: String? = null,
        @o000OO_2("not_enough_msg")
        var notEnoughMsg: String? = null,
)
