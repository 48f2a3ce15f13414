package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

/**
 * One user the signed-in user invited: who, when, and whether the invite still binds them
 * (invite_status 2: unbound).
 */
class MineInviteBean(
        @SerializedName("avatar")
        val avatar: String? = null,
        @SerializedName("nickname")
        val nickname: String? = null,
        @SerializedName("create_time")
        val createTime: String? = null,
        @SerializedName("invite_status")
        val inviteStatus: Int? = null
) : BaseBean()
