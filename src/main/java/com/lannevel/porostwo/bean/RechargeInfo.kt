/*
 * Describes recharge options, payment methods and display hints; Gson maps two fields under
 * different JSON names.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RechargeListInfo
import com.lannevel.poros.entity.RechargeWayInfo

/**
 * All parameters have defaults, so Kotlin adds a no-argument constructor and missing JSON keys
 * keep defaults like wxPayType "1".
 */
data class RechargeInfo(
    val rest_coin: String? = null,
    val recharge_list: List<RechargeListInfo>? = null,//充值列表
    val recharge_way: List<RechargeWayInfo>? = null,//支付列表
    val tips: String? = null,//提示词
    val unit: String? = null,//单位
    val ali_pay_type: String? = null,//支付宝类型
    val cach_balance: Long = 0,
    @SerializedName("custom_product")
    val customProduct: CustomProduct? = null,
    @SerializedName("wx_pay_type")
    val wxPayType: String? = "1",//微信类型
) : BaseBean()
