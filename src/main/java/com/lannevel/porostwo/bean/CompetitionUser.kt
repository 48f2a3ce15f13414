/*
 * Holds one user's avatar, nickname and result for a competition report; all are nullable, so
 * missing keys stay null.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class CompetitionUser(
    @SerializedName("avatar")
    var avatar: String?,
    @SerializedName("nick_name")
    var nickName: String?,
    @SerializedName("result")
    var result: Int?
) : BaseBean()
