package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Every parameter has a default, so an instance can be built with no arguments. Amounts, ages and
 * genders are kept as strings. refundStatus is the only property that can change after
 * construction.
 */
data class CenterOrder(

        @o000OO_2("avatar_url")
        val avatarUrl: String? = null,
        @o000OO_2("create_datetime")
        val createDatetime: String? = null,
        @o000OO_2("refund_status")
        var refundStatus: String? = null,
        @o000OO_2("nick_name")
        val nickName: String? = null,
        @o000OO_2("record_type_desc")
        val recordTypeDesc: String? = null,
        @o000OO_2("relate_id")
        val relateId: String? = null,
        @o000OO_2("to_user_avatar_url")
        val toUserAvatarUrl: String? = null,
        @o000OO_2("to_user_id")
        val toUserId: String? = null,
        @o000OO_2("to_user_nick_name")
        val toUserNickName: String? = null,
        @o000OO_2("total_gift_price")
        val totalGiftPrice: String? = null,
        @o000OO_2("user_id")
        val userId: String? = null,
        @o000OO_2("gender")
        val gender: String? = null,
        @o000OO_2("age")
        val age: String? = null,
        @o000OO_2("to_user_gender")
        val toUserGender: String? = null,
        @o000OO_2("to_user_age")
        val toUserAge: String? = null,
        @o000OO_2("account_record_id")
        val accountRecordId: String? = null

) : BaseBean()
