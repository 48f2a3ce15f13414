/*
 * Wraps the JSON relation_list array as a nullable list of InviteUserBean entries.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class InviteUserListBean (
        @SerializedName("relation_list")
        val relationList: List<InviteUserBean>? = null
) : BaseBean() {
}
