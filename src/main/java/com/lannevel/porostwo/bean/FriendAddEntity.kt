package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

/**
 * <p>Description: 加好友消息的返回实体 </p>
 */
data class FriendAddEntity(
    val status: Int,
    val message: String?
) : BaseBean()
