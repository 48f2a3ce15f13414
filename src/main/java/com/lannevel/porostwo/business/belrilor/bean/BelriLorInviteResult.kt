package com.lannevel.porostwo.business.belrilor.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * femaleUserId starts empty and jumpChat false until filled.
 */
class BelriLorInviteResult : BaseBean() {

    @o000OO_2("female_user_id")
    var femaleUserId: String = ""

    @o000OO_2("jump_chat")
    var jumpChat: Boolean = false
}
