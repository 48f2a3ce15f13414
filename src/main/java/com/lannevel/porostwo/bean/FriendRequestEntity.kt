package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

/**
 * 好友请求接口返回的数据
 */
data class FriendRequestEntity(
    val request_num: Int,
    val FriendRequest: List<FrendsUpdateInfo.Friend>?
) : BaseBean()
