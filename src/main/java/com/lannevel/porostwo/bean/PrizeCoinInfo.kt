/*
 * Reward popup data: the reward type, a show-page flag, texts, today's rewards and a list of
 * per-day prize items. getTodayReward turns today_reward into one display line.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class PrizeCoinInfo : BaseBean() {
    var reward_type: String? = null

    var show_page: Boolean = false

    var title: String? = null
    var tips: String? = null
    var content: String? = null

    var today_reward: List<String>? = null

    /**
     * Puts " | " only between entries, so ["10 coins","1 card"] gives "10 coins | 1 card" and an
     * empty list gives ""; today_reward must be set before calling.
     */
    fun getTodayReward(): String {
        val sb = StringBuilder()
        today_reward!!.forEachIndexed { index, s ->
            sb.append(s)
            if (index < today_reward!!.size - 1) {
                sb.append(" | ")
            }
        }

        return sb.toString()
    }

    var prize_items: List<PrizeItem>? = null


    /**
     * Declared inner, so each PrizeItem holds a reference to the PrizeCoinInfo that contains it.
     */
    inner class PrizeItem {
        /**
         * 奖励图片
         */
        var image_url: String? = null

        /**
         * 描述
         */
        var desc: String? = null

        /**
         * 是否已领取
         */
        var has_rcv: Boolean = false

        /**
         * 是否当前，待领取
         */
        var is_current: Boolean = false
        var future: Boolean = false


        var day_str: String? = null
        var coin_str: String? = null

        var mic_str: String? = null
        var team_str: String? = null
        var card_str: String? = null

    }


}
