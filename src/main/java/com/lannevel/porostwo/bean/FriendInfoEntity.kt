package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

/**
 * 好友接口返回的数据
 */
class FriendInfoEntity(
    val age: Int?,
    val avatar_url: String,
    val family_group_name: String?,
    val family_id: String,
    val family_name: String?,
    val gender: Int,
    val is_leader_client: Boolean?,
    val has_unconfirmed_request: Boolean,
    val is_friend: Boolean,
    val is_online: Boolean,
    val nick_name: String?,
    val role_in_family: Int?,
    val user_charm: Int?,
    val user_id: String,
    val user_level: Int,
    val wait_friend_confirm: Boolean
) : BaseBean()
