package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Every property is a nullable val defaulting to null, so a no-argument call builds an all-null
 * instance that never changes afterwards. Ids, datetimes and status are kept as plain strings, and
 * nothing here parses or checks them.
 */
data class ComplaintPlatformInfo(
    @o000OO_2("complaint_reason")
    val complaintReason: String? = null,
    @o000OO_2("complaint_type")
    val complaintType: String? = null,
    @o000OO_2("complaint_user_id")
    val complaintUserId: String? = null,
    @o000OO_2("complaint_user_identity")
    val complaintUserIdentity: String? = null,
    @o000OO_2("complaint_user_phone")
    val complaintUserPhone: String? = null,
    @o000OO_2("create_datetime")
    val createDatetime: String? = null,
    @o000OO_2("customer_service_id")
    val customerServiceId: String? = null,
    @o000OO_2("customer_service_name")
    val customerServiceName: String? = null,
    @o000OO_2("id")
    val id: String? = null,
    @o000OO_2("operator_datetime")
    val operatorDatetime: String? = null,
    @o000OO_2("operator_id")
    val operatorId: String? = null,
    @o000OO_2("operator_name")
    val operatorName: String? = null,
    @o000OO_2("relate_id")
    val relateId: String? = null,
    @o000OO_2("remark")
    val remark: String? = null,
    @o000OO_2("sender_uid")
    val senderUid: String? = null,
    @o000OO_2("title1")
    val title1: String? = null,
    @o000OO_2("title2")
    val title2: String? = null,
    @o000OO_2("status")
    val status: String? = null
) : BaseBean()
