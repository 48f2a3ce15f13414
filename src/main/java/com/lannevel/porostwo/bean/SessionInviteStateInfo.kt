package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

/**
 * Like UserStateInfo, with each state carrying age, charm and level for the invite lists.
 */
class SessionInviteStateInfo : BaseBean() {
    @SerializedName("state_list")
    var stateList: List<UserInviteStateBean>? = null
}
