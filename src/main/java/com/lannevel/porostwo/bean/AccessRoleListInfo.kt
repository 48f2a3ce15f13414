/*
 * Model for the selectable roles, each an integer id and a name; roleList stays null when the JSON
 * lacks the list key.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

class AccessRoleListInfo : BaseBean() {

    @SerializedName("list")
    var roleList: ArrayList<RoleInfo>? = null

    open class RoleInfo : BaseBean() {
        @SerializedName("sign_role_id")
        var signRoleId: Int = -1

        @SerializedName("sign_role_name")
        var signRoleName: String? = null

    }
}
