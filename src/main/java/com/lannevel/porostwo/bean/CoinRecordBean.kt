/*
 * Maps one coin record's JSON keys onto Kotlin properties through Gson's SerializedName, so
 * property names can differ from the wire names. Every field is a nullable String starting at
 * null, including coin, point and recv_coin, so callers must parse numbers and cope with absent
 * keys themselves.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class CoinRecordBean : BaseBean() {
    @SerializedName("account_record_id")
    var accountRecordId: String? = null

    @SerializedName("coin")
    var coin: String? = null

    /**
     * Kept as raw text; no date parsing happens in this class.
     */
    @SerializedName("create_datetime")
    var createDatetime: String? = null

    @SerializedName("from_avatar_url")
    var fromAvatarUrl: String? = null

    @SerializedName("from_nick_name")
    var fromNickName: String? = null

    @SerializedName("from_user_id")
    var fromUserId: String? = null

    @SerializedName("point")
    var point: String? = null

    @SerializedName("record_type_desc")
    var recordTypeDesc: String? = null

    @SerializedName("recv_coin")
    var recvCoin: String? = null

    /**
     * Refund details also arrive as plain strings; no status values are defined here.
     */
    @SerializedName("refund_reject_str")
    var refundRejectStr: String? = null

    @SerializedName("refund_status")
    var refundStatus: String? = null

    @SerializedName("relate_id")
    var relateId: String? = null

    @SerializedName("to_user_avatar_url")
    var toUserAvatarUrl: String? = null

    @SerializedName("to_user_id")
    var toUserId: String? = null

    @SerializedName("to_user_nick_name")
    var toUserNickName: String? = null
}
