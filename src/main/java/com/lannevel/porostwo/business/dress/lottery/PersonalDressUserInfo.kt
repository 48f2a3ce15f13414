package com.lannevel.porostwo.business.dress.lottery

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

/**
 * The giver or receiver of a dress-up gift or draw, as AvatarDressBuyOrLotteryAttachment carries
 * them (from_user_info / to_user_info): who it is, the name and the avatar shown in the animation.
 */
class PersonalDressUserInfo : Serializable {

    @JSONField(name = "user_id")
    var userId: String? = null

    @JSONField(name = "user_name")
    var userName: String? = null

    @JSONField(name = "avatar_url")
    var avatarUrl: String? = null
}
