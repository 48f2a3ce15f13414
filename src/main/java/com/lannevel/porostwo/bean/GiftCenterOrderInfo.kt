/*
 * Gson-mapped gift-center order detail: order and refund sections, a title, a refund-entrance flag
 * and a refund-limit message.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class GiftCenterOrderInfo(
    //orderInfo
    @SerializedName("order_info")
    val orderInfo: CenterOrder? = null,

    //refundInfo
    @SerializedName("refund_info")
    val refundInfo: CenterRefund? = null,

    var title: String? = null,

    //是否显示退款入口
    @SerializedName("show_refund_entrance")
    var showRefundEntrance: Boolean = false,

    //退款提示
    @SerializedName("refund_limit_msg")
    var refundLimitMsg: String? = null

) : BaseBean()
