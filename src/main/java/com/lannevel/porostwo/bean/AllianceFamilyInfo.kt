/*
 * Holds one union list entry: family data from the server plus UI flags for selection, expansion
 * and room-list refresh.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

/// 工会 列表对象
data class AllianceFamilyInfo(
    var family_detail: FamilyDetail? = null,
    //家族id
    var family_id: String? = null,
    //家族名称
    var family_name: String? = null,
    /// 有没有夜行者的红点信息
    var has_night_active_red_dot: Boolean? = false,
    //是否加入家族
    var is_join: Boolean = false,
    ////是否选择
    var isSelected: Boolean? = false,
    //是否打开
    var isOpen: Boolean? = false,
    /// 是否刷新更新房间列表
    var isRefreshRoomList: Boolean? = false,
) : BaseBean() {

    /// 重置状态
    fun resetItemStatus() {
        // Clears only the three UI flags; server fields such as is_join and the red-dot flag keep
        // their values.
        isSelected = false
        isOpen = false
        isRefreshRoomList = false
    }

}
