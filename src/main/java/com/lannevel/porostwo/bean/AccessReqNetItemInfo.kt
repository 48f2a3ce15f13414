/*
 * One access change in the outgoing request, with field names matching the wire keys; target_role
 * stays -1 until it is set.
 */
package com.lannevel.porostwo.bean

/**
 * 申请获权请求时的网络数据
 */
open class AccessReqNetItemInfo {

    var group_id: String? = null

    // 角色
    var target_role: Int = -1

    // 变更类型
    var change_type: String? = null

    // 申请变更用户信息
    var target_user_id: String? = null

    // 公会信息
    var family_id: String? = null

    // 会长id
    var family_leader_id: String? = null
}
