/*
 * Holds one complaint-about-service record, gift details included, read from JSON by Gson.
 * @SerializedName ties each property to its wire key, and giftPrice arrives as text rather than a
 * number.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * Equality, hashCode and copy cover all fifteen properties. An absent key keeps its default: null,
 * or false for showContactCustomer, which comes from show_entrance.
 */
data class ComplaintServiceInfo(
    @SerializedName("complaint_user_id") val complaintUserId: String? = null,
    @SerializedName("complaint_user_identity") val complaintUserIdentity: String? = null,
    @SerializedName("create_datetime") val createDatetime: String? = null,
    @SerializedName("gift_name") val giftName: String? = null,
    @SerializedName("gift_price") val giftPrice: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("operator_datetime") val operatorDatetime: String? = null,
    @SerializedName("operator_id") val operatorId: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("operator_name") val operatorName: String? = null,
    @SerializedName("remark") val remark: String? = null,
    @SerializedName("title1") val title1: String? = null,
    @SerializedName("title2") val title2: String? = null,
    @SerializedName("show_entrance") val  showContactCustomer: Boolean =false,
    @SerializedName("relate_id") val relateId: String? = null
) : BaseBean()
