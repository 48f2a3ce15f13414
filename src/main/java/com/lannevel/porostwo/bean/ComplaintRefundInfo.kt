/*
 * Holds one refund-complaint record read from JSON by Gson. Each property is bound to its
 * snake_case key by @SerializedName, so renaming a property keeps parsing intact, but editing a
 * key string stops that field from being filled.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. A key missing
 * from the JSON leaves null, 0 for createTimestamp, or false for showContactCustomer, which is
 * read from show_entrance.
 */
data class ComplaintRefundInfo(
    @SerializedName("comment") val comment: String? = null,
    @SerializedName("create_datetime") val createDatetime: String? = null,
    @SerializedName("create_timestamp") val createTimestamp: Long = 0,
    @SerializedName("id") val id: String? = null,
    @SerializedName("operate_datetime") val operateDatetime: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("proof_list") val proofList: List<String>? = null,
    @SerializedName("reason") val reason: String? = null,
    @SerializedName("record_type_desc") val recordTypeDesc: String? = null,
    @SerializedName("refund_status") val refundStatus: String? = null,
    @SerializedName("refund_type") val refundType: String? = null,
    @SerializedName("relate_id") val relateId: String? = null,
    @SerializedName("to_user_id") val toUserId: String? = null,
    @SerializedName("title1") val title1: String? = null,
    @SerializedName("title2") val title2: String? = null,
    @SerializedName("show_entrance") val  showContactCustomer: Boolean =false,
    @SerializedName("user_id") val userId: String? = null
) : BaseBean()
