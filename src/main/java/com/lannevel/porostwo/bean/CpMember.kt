package com.lannevel.porostwo.bean

/**
 * Every field has a default, so a no-arg constructor exists; only group_id can change.
 */
data class CpMember(
    val avatar_url: String? = null,//头像
    val gender: Int = 0,//性别
    val my_cp: Boolean = false,//是否是我的cp
    val nick_name: String? = null,//名字
    val same_group: Boolean = false,//是否同社
    val user_id: String? = null,//ID
    var group_id: String? = null,//社团id
    val is_leader: Boolean = false//是否是社长
) {

}
