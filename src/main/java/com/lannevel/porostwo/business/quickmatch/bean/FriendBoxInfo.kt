package com.lannevel.porostwo.business.quickmatch.bean

import com.alibaba.fastjson.annotation.JSONField
import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

// 一键加好友入口盲盒相关信息
class FriendBoxInfo: BaseBean() {
    // 目标用户id
    @JSONField(name = "target_user_id")
    @SerializedName(value = "target_user_id")
    var userId: String? = null
    // 限时免费？
    @JSONField(name = "is_free")
    @SerializedName(value = "is_free")
    var free: Boolean? = false
    // 诱惑钻数
    var coin: String? = null
    // 目标用户头像
    @JSONField(name = "avtar_url")
    @SerializedName(value = "avtar_url")
    var userAvatar: String? = null
}
