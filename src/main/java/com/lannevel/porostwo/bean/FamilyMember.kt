/*
 * Models one family member with profile data, an online flag, the newest message and an unread
 * count.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps snake_case JSON keys to camelCase properties; age and gender keep their own
 * names as keys.
 */
data class FamilyMember(
    var age: String ,
    @SerializedName("avatar_url") var avatarUrl: String,
    var gender: Int ,
    @SerializedName("is_online") var isOnline: Boolean ,
    @SerializedName("newest_msg_body") var newestMsgBody: String,
    @SerializedName("newest_msg_id") var newestMsgId: String,
    @SerializedName("nick_name") var nickName: String,
    @SerializedName("unread_msg_cnt") var unreadMsgCnt: Int,
    @SerializedName("user_id") var userId: String,
    // 最后消息时间
    @SerializedName("newest_msg_time") var newestMsgTime: Long = 0L,
    @SerializedName("user_role") var userRole: Int = 0,
    @SerializedName("status_str") var statusStr:String?=null
) : BaseBean()
