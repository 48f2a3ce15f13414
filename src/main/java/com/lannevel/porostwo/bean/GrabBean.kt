package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

//抢成功返回结果
data class GrabBean(
    @SerializedName("is_success")
    var isSuccess: Boolean? = false,

    @SerializedName("gift_coins")
    var giftCoins: String? = "",

    @SerializedName("points")
    var points: String? = "",

    @SerializedName("male_url")
    var leftAvatarUrl: String? = "",

    @SerializedName("male_nick_name")
    var leftNickName: String? = "",

    @SerializedName("female_url")
    var rightAvatarUrl: String? = "",

    @SerializedName("female_nick_name")
    var rightNickName: String? = ""
) : BaseBean()
