/*
 * Holds a complaint record's parties, operator, timestamps, titles and status as strings, which
 * Gson reads through the snake_case key on each annotation.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * Every property is a read-only val that defaults to null, so Kotlin also generates a no-argument
 * constructor, and callers can name only the fields they need. Keys missing from the JSON leave
 * their property null. Timestamps and status stay raw strings, so any parsing or comparison of
 * them is left to the code that reads this object.
 */
data class ComplaintPlatformInfo(
    @SerializedName("complaint_reason")
    val complaintReason: String? = null,
    @SerializedName("complaint_type")
    val complaintType: String? = null,
    @SerializedName("complaint_user_id")
    val complaintUserId: String? = null,
    @SerializedName("complaint_user_identity")
    val complaintUserIdentity: String? = null,
    @SerializedName("complaint_user_phone")
    val complaintUserPhone: String? = null,
    @SerializedName("create_datetime")
    val createDatetime: String? = null,
    @SerializedName("customer_service_id")
    val customerServiceId: String? = null,
    @SerializedName("customer_service_name")
    val customerServiceName: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("operator_datetime")
    val operatorDatetime: String? = null,
    @SerializedName("operator_id")
    val operatorId: String? = null,
    @SerializedName("operator_name")
    val operatorName: String? = null,
    @SerializedName("relate_id")
    val relateId: String? = null,
    @SerializedName("remark")
    val remark: String? = null,
    @SerializedName("sender_uid")
    val senderUid: String? = null,
    @SerializedName("title1")
    val title1: String? = null,
    @SerializedName("title2")
    val title2: String? = null,
    @SerializedName("status")
    val status: String? = null
) : BaseBean()
