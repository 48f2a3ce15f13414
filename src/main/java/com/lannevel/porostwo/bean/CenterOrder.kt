/*
 * Gson-mapped order or account record line that pairs the acting user with the target (to_user)
 * user and adds the gift total and the refund state. Every property is a nullable String that
 * defaults to null, including age and price, so a missing JSON key stays null. Because all
 * parameters have defaults, the class also gets a no-argument constructor.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * Only refundStatus is a var, so it can change after parsing. Because this is a data class,
 * equals, hashCode and copy cover all 16 properties.
 */
data class CenterOrder(

        @SerializedName("avatar_url")
        val avatarUrl: String? = null,
        @SerializedName("create_datetime")
        val createDatetime: String? = null,
        @SerializedName("refund_status")
        var refundStatus: String? = null,
        @SerializedName("nick_name")
        val nickName: String? = null,
        @SerializedName("record_type_desc")
        val recordTypeDesc: String? = null,
        @SerializedName("relate_id")
        val relateId: String? = null,
        @SerializedName("to_user_avatar_url")
        val toUserAvatarUrl: String? = null,
        @SerializedName("to_user_id")
        val toUserId: String? = null,
        @SerializedName("to_user_nick_name")
        val toUserNickName: String? = null,
        @SerializedName("total_gift_price")
        val totalGiftPrice: String? = null,
        @SerializedName("user_id")
        val userId: String? = null,
        @SerializedName("gender")
        val gender: String? = null,
        @SerializedName("age")
        val age: String? = null,
        @SerializedName("to_user_gender")
        val toUserGender: String? = null,
        @SerializedName("to_user_age")
        val toUserAge: String? = null,
        @SerializedName("account_record_id")
        val accountRecordId: String? = null

) : BaseBean()
