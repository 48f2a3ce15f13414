/*
 * Holds the user's total points, today's points, the amount redeemed with points, a rule picture
 * and redemption tips.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class PointInfo(
    var point: Int? = 0, //总积分
    var today_point: Int? = 0,//今日所得积分
    var total_exchange_point: Double = 0.0, //使用积分兑换的金额
    var point_rule_pic_url: String? = null, //规则图片
    var exchange_point_tips: List<String>? = null
) : BaseBean()
