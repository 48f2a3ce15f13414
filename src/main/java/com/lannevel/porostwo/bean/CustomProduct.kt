package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

//自定义金额商品

data class CustomProduct(
    var type: String?=null,
    @SerializedName("coin_rate")
    var coinRate: Float = 1f,//汇率，比例,
    @SerializedName("amount_limit")
    var amountLimit: Int = 50000,//最大可支付金额
    @SerializedName("quick_amount")
    var quickAmount: List<CustomProductItem> = arrayListOf() //快捷金额列表,
) : BaseBean()
