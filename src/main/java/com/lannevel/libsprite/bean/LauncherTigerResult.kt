/*
 * Holds the outcome of one tiger launch: gift coins, success and break flags, the server level,
 * red packet and total coins, the next stage, a rain flag, hint texts and lucky draw info.
 */
package com.lannevel.libsprite.bean

import com.lannevel.base.http.BaseBean
import com.google.gson.annotations.SerializedName

class LauncherTigerResult : BaseBean() {
    /**
     * 送出的礼金
     */
    var gift_coins: Int = 0

    var current_gift_coins: Int = 0

    var is_break: Boolean = false
    var is_success: Boolean = false

    /**
     * 服务器计算的等级
     */
    var level: Int = 0

    /**
     * 关联ID
     */
    var rec_id: String? = null

    /**
     * 红包金额
     */
    var red_packet_coins: String? = null

    var total_gift_coins: Int = 0

    var next: LauncherTigerNext? = null

    var has_rain: Boolean = false

    var success_title: String? = null

    @SerializedName("reward_poll_increase_hint")
    var rewardPollIncreaseHint: String? = null

    var draw_info: LcukyDrawInfo? = null

    /**
     * Lists every property in declaration order, except that rewardPollIncreaseHint comes last. A
     * new property appears here only if added by hand.
     */
    override fun toString(): String {
        return "LauncherTigerResult(gift_coins=$gift_coins, current_gift_coins=$current_gift_coins, is_break=$is_break, is_success=$is_success, level=$level, rec_id=$rec_id, red_packet_coins=$red_packet_coins, total_gift_coins=$total_gift_coins, next=$next, has_rain=$has_rain, success_title=$success_title, draw_info=$draw_info, rewardPollIncreaseHint=$rewardPollIncreaseHint)"
    }

}
