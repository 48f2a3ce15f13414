/*
 * Model for a list of groups, each an id and a name; groupList stays null when the JSON has no
 * list key.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

class AccessGroupListInfo : BaseBean() {

    @SerializedName("list")
    var groupList: ArrayList<GroupInfo>? = null

    open class GroupInfo : BaseBean() {
        @SerializedName("group_id")
        var groupId: String? = null

        @SerializedName("group_name")
        var groupName: String? = null
    }
}
