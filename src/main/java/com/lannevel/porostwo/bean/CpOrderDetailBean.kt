package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * @Description:    领取详情页数据类
 */
class CpOrderDetailBean(
        @SerializedName("bottom_tip") var bottomTip:String?,
        @SerializedName("content") var content:String?,
        @SerializedName("from_user_avatar_url") var fromUserAvatarUrl:String?,
        @SerializedName("from_user_id") var fromUserId:String?,
        @SerializedName("from_user_nick_name") var fromUserNickName:String?,
        @SerializedName("gift_price") var giftPrice:String?,
        @SerializedName("gift_url") var giftUrl:String?,
        @SerializedName("gift_name") var giftName:String?,
        @SerializedName("title") var title:String?,
        @SerializedName("to_user_avatar_url") var toUserAvatarUrl:String?,
        @SerializedName("to_user_id") var toUserId:String?,
        @SerializedName("to_user_nick_name") var toUserNickName:String?
): BaseBean()
