package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/** The answer to a phone binding: the result, and the coin reward's text when the binding earned one. */
class UserAccountBindPhoneInfo : BaseBean() {
    @SerializedName("coin_reward_desc")
    var coinRewardDesc: String? = null
}
