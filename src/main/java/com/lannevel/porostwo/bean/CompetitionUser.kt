package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * result is a nullable Int with no range enforced here.
 */
data class CompetitionUser(
    @o000OO_2("avatar")
    var avatar: String?,
    @o000OO_2("nick_name")
    var nickName: String?,
    @o000OO_2("result")
    var result: Int?
) : BaseBean()
