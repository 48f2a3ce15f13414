/*
 * Holds a deserialized tab list and a count, and hands the tabs out after stamping each one with
 * its position in the list.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class ActivityCenterTabListInfo : BaseBean() {
    @SerializedName("room_game_bt_num")
    var roomGameBtNum: Int? = null

    @SerializedName("tab_list")
    var tabListInfo: ArrayList<ActivityCenterTabInfo>? = null


    /**
     * Returns null for a missing or empty list; otherwise each call renumbers the same objects 0,
     * 1, 2 in list order and returns that list.
     */
    fun getTabGameList(): ArrayList<ActivityCenterTabInfo>? {
        var index = 0
        if (tabListInfo == null || tabListInfo!!.isEmpty()) {
            return null
        }
        // 根据列表索引设置 index
        tabListInfo?.forEach { info ->
            info.index = index++
        }
        return tabListInfo
    }

}
