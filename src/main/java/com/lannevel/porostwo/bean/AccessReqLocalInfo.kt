/*
 * Device-side form state for one access request: the chosen role, change type, target user, group
 * and reason items, tied to its parent list row by dataIndex.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

/**
 * 填写资料时的本地数据
 */
class AccessReqLocalInfo : BaseBean() {

    companion object {
        /**
         * Allowed values for changeType.
         */
        const val CHANGE_TYPE_NEW = "New"
        const val CHANGE_TYPE_REPLACE = "Replace"
    }

    // 父页面的adapter 的下标
    var dataIndex = -1

    // 角色
    var roleInfo: AccessRoleListInfo.RoleInfo? = null

    // 变更类型
    var changeType: String? = null

    // 申请变更用户信息
    var userInfo: AccessCheckUserInfo.UserInfo? = null

    // 所属公会信息
    var groupInfo: AccessGroupListInfo.GroupInfo? = null

    // 申请理由
    var reqDataList = arrayListOf<AccessReqLocalItemInfo>()

    // 是否正在编辑(false 新增，true 修改)
    var isEdit = false
}
