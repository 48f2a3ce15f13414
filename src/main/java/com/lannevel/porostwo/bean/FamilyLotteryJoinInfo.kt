/*
 * Carries the state of a family store lottery: its countdown, how many take part, its text and
 * banner labels and the goods type code. A check decides whether to show it, and an enum holds the
 * goods types.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class FamilyLotteryJoinInfo : BaseBean() {
    var count_down: Long = 0L

    var goods_type = 0
    var join_lottery = false // 是否加入抽奖
    var lottery_num = 0
    var lottery_user_num = 0
    var lottery_word = ""
    var predict_coin = ""
    var store_lottery_id = ""
    var lottery_title = ""
    var count_down_banner = ""//倒计时后的banner

    /**
     * True only when store_lottery_id is non-empty and count_down is above zero; an ID of "5" with
     * count_down 0 gives false.
     */
    fun isShowLottery(): Boolean {
        return store_lottery_id.length > 0 && store_lottery_id != "" && count_down > 0
    }

    /**
     * Pairs each integer code from 0 to 3 with a text label.
     */
    enum class GoodsType(private val type: Int, private val desc: String) {
        ActiveCard(0, "活跃百金卡"),
        PKCard(1, "pk百金卡"),
        BirthdayPartyCard(2, "生日百金卡"),
        DragonBlessCard(3, "金龙赐福百金卡")
        ;

        fun getDesc(): String {
            return desc
        }

        fun getType(): Int {
            return type
        }
    }
}
