/*
 * Maps one refund entry's JSON keys onto properties through Gson's SerializedName. Unlike
 * CoinRecordBean, coin is a nullable Int starting at 0 and can_appraise a non-null Boolean
 * starting at false; the remaining fields are nullable Strings.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class CoinRefundRecordBean : BaseBean() {
    @SerializedName("can_appraise")
    var canAppraise = false

    /**
     * Starts at 0, but an explicit JSON null can still set it to null, hence the nullable type.
     */
    @SerializedName("coin")
    var coin: Int? = 0

    @SerializedName("comment")
    var comment: String? = null

    @SerializedName("comment_on_reject")
    var commentOnReject: String? = null

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("reason")
    var reason: String? = null

    @SerializedName("record_type_desc")
    var recordTypeDesc: String? = null

    @SerializedName("refund_id")
    var refundId: String? = null

    /**
     * Status is carried twice, as a raw value and as a display description.
     */
    @SerializedName("refund_status")
    var refundStatus: String? = null

    @SerializedName("refund_status_desc")
    var refundStatusDesc: String? = null

    @SerializedName("refund_type")
    var refundType: String? = null

    @SerializedName("to_user_avatar_url")
    var toUserAvatarUrl: String? = null

    @SerializedName("to_user_id")
    var toUserId: String? = null

    @SerializedName("to_user_nick_name")
    var toUserNickName: String? = null

    @SerializedName("update_datetime")
    var updateDatetime: String? = null
}
