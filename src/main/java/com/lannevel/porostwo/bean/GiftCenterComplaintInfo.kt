/*
 * Gson-mapped complaint details for a gift-center order, grouping platform, refund and service
 * info; each part is null when not provided.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class GiftCenterComplaintInfo(

    @SerializedName("platform_info")
    val platformInfo: ComplaintPlatformInfo? = null,

    @SerializedName("user_refund_info")
    val userRefundInfo: ComplaintRefundInfo? = null,

    @SerializedName("service_info")
    val serviceInfo: ComplaintServiceInfo? = null

) : BaseBean()
