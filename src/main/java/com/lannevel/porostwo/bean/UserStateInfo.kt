/*
 * Wraps the list of user state beans read from the state_list key, and stays null when that key is
 * absent.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class UserStateInfo() : BaseBean() {
    @SerializedName(value = "state_list")
    var stateList: List<UserStateBean>? = null
}
