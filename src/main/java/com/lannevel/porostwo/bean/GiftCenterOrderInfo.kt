package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Every field has a default; showRefundEntrance stays false unless it is set to true.
 */
data class GiftCenterOrderInfo(
    //orderInfo
    @o000OO_2("order_info")
    val orderInfo: CenterOrder? = null,

    //refundInfo
    @o000OO_2("refund_info")
    val refundInfo: CenterRefund? = null,

    var title: String? = null,

    //是否显示退款入口
    @o000OO_2("show_refund_entrance")
    var showRefundEntrance: Boolean = false,

    //退款提示
    @o000OO_2("refund_limit_msg")
    var refundLimitMsg: String? = null

) : BaseBean()
