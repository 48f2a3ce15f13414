/*
 * Gson-mapped bean for an invite response: a user id and a jumpChat flag, defaulting to empty and
 * false.
 */
package com.lannevel.porostwo.business.belrilor.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class BelriLorInviteResult : BaseBean() {

    @SerializedName("female_user_id")
    var femaleUserId: String = ""

    @SerializedName("jump_chat")
    var jumpChat: Boolean = false
}
