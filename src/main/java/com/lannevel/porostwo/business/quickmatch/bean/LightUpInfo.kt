package com.lannevel.porostwo.business.quickmatch.bean

import com.alibaba.fastjson.annotation.JSONField
import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

// 点亮界面需要的信息
class LightUpInfo: BaseBean() {
    // 房间id
    @JSONField(name = "room_id")
    @SerializedName(value = "room_id")
    var roomId: String? = null
    // 当前第几轮
    @JSONField(name = "match_round")
    @SerializedName(value = "match_round")
    var roundIndex: String? = null
    // 好友id列表
    @JSONField(name = "friend_user_ids")
    @SerializedName(value = "friend_user_ids")
    var addFriendUserIds: List<String>? = null
    // 心动列表
    @JSONField(name = "light_heart_user_ids")
    @SerializedName(value = "light_heart_user_ids")
    var lightUserUserIds: List<String>? = null
    // 总结文案列表
    @JSONField(name = "content_list")
    @SerializedName(value = "content_list")
    var contentList: List<String>? = null
}
