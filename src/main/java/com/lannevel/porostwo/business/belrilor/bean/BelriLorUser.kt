/*
 * Gson-mapped profile with id, nickname and avatar, used as a task's male and female members.
 */
package com.lannevel.porostwo.business.belrilor.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class BelriLorUser : BaseBean() {

    @SerializedName("user_id")
    var userId: String = ""

    @SerializedName("nick_name")
    var nickName: String = ""

    var avatar: String = ""

}
