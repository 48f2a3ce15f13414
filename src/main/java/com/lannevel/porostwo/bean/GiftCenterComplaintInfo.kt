package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Each section defaults to null, so any of the three may be absent.
 */
data class GiftCenterComplaintInfo(

    @o000OO_2("platform_info")
    val platformInfo: ComplaintPlatformInfo? = null,

    @o000OO_2("user_refund_info")
    val userRefundInfo: ComplaintRefundInfo? = null,

    @o000OO_2("service_info")
    val serviceInfo: ComplaintServiceInfo? = null

) : BaseBean()
