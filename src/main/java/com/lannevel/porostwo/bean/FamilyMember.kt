package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

data class FamilyMember(
    var age: String ,
    @o000OO_2("avatar_url") var avatarUrl: String,
    var gender: Int ,
    @o000OO_2("is_online") var isOnline: Boolean ,
    @o000OO_2("newest_msg_body") var newestMsgBody: String,
    @o000OO_2("newest_msg_id") var newestMsgId: String,
    @o000OO_2("nick_name") var nickName: String,
    @o000OO_2("unread_msg_cnt") var unreadMsgCnt: Int,
    @o000OO_2("user_id") var userId: String,
    // 最后消息时间
    @o000OO_2("newest_msg_time") var newestMsgTime: Long = 0L,
    @o000OO_2("user_role") var userRole: Int = 0,
    @o000OO_2("status_str") var statusStr:String?=null
) : BaseBean()
