package com.lannevel.porostwo.business.quickmatch.bean

import com.alibaba.fastjson.annotation.JSONField
import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

// 宣布cp诞生界面需要的信息
class MakeCpInfo: BaseBean() {
    // 用户id
    @JSONField(name = "male_user_id")
    @SerializedName(value = "male_user_id")
    var userId: String? = null
    // 用户头像
    @JSONField(name = "male_user_avtar_url")
    @SerializedName(value = "male_user_avtar_url")
    var userAvatar: String? = null
    // 目标用户id
    @JSONField(name = "target_user_id")
    @SerializedName(value = "target_user_id")
    var targetUserId: String? = null
    // 目标用户头像
    @JSONField(name = "target_user_avtar_url")
    @SerializedName(value = "target_user_avtar_url")
    var targetAvatar: String? = null
    // 广播文案
    var text: String? = null
}
