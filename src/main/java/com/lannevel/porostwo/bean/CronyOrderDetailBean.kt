/*
 * Response type for a gift order between two users, holding gift details, kin type, status, both
 * users' ids, nicknames and avatars, and the record id and display text.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

/**
 * Some parameters have no default, so Gson builds this object without calling the constructor, and
 * absent Int keys read as 0 while absent strings read as null.
 */
class CronyOrderDetailBean(
    @SerializedName("title") var title: String?,
    @SerializedName("gift_price") var giftPrice: Int = 0,
    @SerializedName("gift_name") var giftName: String?,
    @SerializedName("gift_url") var giftUrl: String?,
    @SerializedName("gift_id") var giftId: Int = 0,
    @SerializedName("kin_type") var kinType: Int = 0,
    @SerializedName("kin_type_name") var kinTypeName: String?,
    @SerializedName("status") var status: Int = 0,
    @SerializedName("from_user_id") var fromUserId: String?,
    @SerializedName("from_user_nick_name") var fromUserNickName: String?,
    @SerializedName("from_user_avatar_url") var fromUserAvatarUrl: String?,
    @SerializedName("to_user_id") var toUserId: String?,
    @SerializedName("to_user_nick_name") var toUserNickName: String?,
    @SerializedName("to_user_avatar_url") var toUserAvatarUrl: String?,
    @SerializedName("rec_id") var recId: String?,
    @SerializedName("content") var content: String?,
    @SerializedName("bottom_tip") var bottomTip: String?
) : BaseBean()
