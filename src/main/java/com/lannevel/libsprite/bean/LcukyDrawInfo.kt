/*
 * Two message strings and a golden detail id, with no BaseBean parent.
 */
package com.lannevel.libsprite.bean

/**
 * 幸运抽奖
 */
class LcukyDrawInfo {
    var msg1: String? = null
    var msg2: String? = null
    var golden_detail_id: String? = null

}
