package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

/**
 * Both fields are nullable, so a missing balance or prompt must be handled.
 */
data class GiftCoinBalanceFemale(//红包及兑换礼物界面 礼物金额及代币、金币数量相关bean
    var balance: Double? = 0.0,//金币
    var coins_equal: String? = null/*全球平台将 金币按照固定比例 兑换为 该国家代币的提示，
    提示内容为 include:前半部分
        本次兑换可获得代币：268\n
        本次兑换消耗金币：500\n
        剩余金币：{balance}\n
    include:后半部分*/
) : BaseBean()
