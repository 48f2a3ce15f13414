package com.lannevel.porostwo.business.belrilor.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

class BelriLorUser : BaseBean() {

    /**
     * All three fields default to empty strings rather than null.
     */
    @o000OO_2("user_id")
    var userId: String = ""

    @o000OO_2("nick_name")
    var nickName: String = ""

    var avatar: String = ""

}
