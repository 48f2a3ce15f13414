/*
 * Mutable data holder grouping users, a store entry, a lucky user and text fields.
 */
package com.lannevel.im.kit.bean

import java.util.ArrayList

class FamilyLotteryBean {
    //已领取
    var lottery_user_list: ArrayList<FamilyLotteryUserInfoBean?>? = null
    var goods_type: Int = 0
    /**
     * Nullable, unlike goods_type; starts at 1 rather than 0.
     */
    var multi: Int? = 1
    var store_lottery: StoreLotteryBean? = null
    var add_coin: String = ""
    var msg: String = ""
    var lucky_user_info: FamilyLotteryUserInfoBean? = null
    var count_down_banner: String = ""
}
