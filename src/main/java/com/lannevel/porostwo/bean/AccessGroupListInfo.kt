package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import java.util.ArrayList
import com.google.gson.annotations.SerializedName as o000OO_2

class AccessGroupListInfo : BaseBean() {

    /**
     * This list may be null, so callers must handle null as well as an empty list.
     */
    @o000OO_2("list")
    var groupList: ArrayList<GroupInfo>? = null

    open class GroupInfo : BaseBean() {
        @o000OO_2("group_id")
        var groupId: String? = null

        @o000OO_2("group_name")
        var groupName: String? = null
    }
}
