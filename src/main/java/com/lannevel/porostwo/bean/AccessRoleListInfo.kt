package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import java.util.ArrayList
import com.google.gson.annotations.SerializedName as o000OO_2

class AccessRoleListInfo : BaseBean() {

    @o000OO_2("list")
    var roleList: ArrayList<RoleInfo>? = null

    open class RoleInfo : BaseBean() {
        /**
         * This defaults to -1 when unset, so check for -1 before using it.
         */
        @o000OO_2("sign_role_id")
        var signRoleId: Int = -1

        @o000OO_2("sign_role_name")
        var signRoleName: String? = null

    }
}
