/*
 * Serializable holder of a gift-send result: giver and target profiles, counts, coin and charm
 * amounts, a numeric result code and display flags.
 */
package com.lannevel.im.kit.bean

import java.io.Serializable

class FamilySendDetailBean : Serializable {
    var giver_id: String? = null
    var target_user_nickname: String? = null
    var giver_nickname: String? = null
    var target_user_avatar: String? = null
    var target_user_id: String? = null
    var attached_msg: String? = null
    var giver_gender: String? = null
    var giver_avatar: String? = null
    var gift_id: Int = 0
    var giver_age: String? = null
    var add_charm: Double = 0.toDouble()

    /**
     * 结果 0、成功；1、金币不足；2、等级不足；3、购买数量不足；4、魅力计算异常; 5、后台配置有误; 6、礼物不存在; 7、搭配礼物未赠送有礼物价格小于20万
     */
    var result: Int = 0
    /**
     * Defaults to an empty string rather than null, unlike most other String fields here.
     */
    var result_id: String? = ""

    /**
     * 发送礼物数量
     */
    var num: Int = 1

    /**
     * 累计送礼物数量
     */
    var total_gift: Int = 0
    var add_coin: Double = 0.toDouble()

    /**
     * 是否可以分享祝福的 1 可以 0 不可以
     */
    var bless_desc: String? = ""
    var gift_list_name: String? = ""
    var cp_gem_tip: String? = null
    var cp_gem_url: String? = null
    var praise_sum: String? = null
    var show_effects = false
    var show_deltas = false
}
