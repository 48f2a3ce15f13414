package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

/**
 * Ids of the group conversations where the user was mentioned (@) since last reading them.
 */
class SessionGroupAtInfo : BaseBean() {
    @SerializedName("group_at")
    var groupAt: List<String>? = null
}
