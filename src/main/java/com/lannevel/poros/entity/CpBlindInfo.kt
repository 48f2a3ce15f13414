package com.lannevel.poros.entity

import o00OoOOO.o000OO_2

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
