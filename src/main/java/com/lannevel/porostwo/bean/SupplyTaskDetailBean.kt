/*
 * Gson-mapped response holding the user's point balance and three task sections. Every field
 * defaults to null, so a missing JSON key leaves that section null.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class SupplyTaskDetailBean(
        @SerializedName("user_point")
        val userPoint: String? = null,
        @SerializedName("sign_in_award_task")
        val signInAwardTask: SignInAwardTaskBean? = null,
        @SerializedName("on_mic_award_task")
        val onMicAwardTask: OnMicAwardTaskBean? = null,
        @SerializedName("new_leader_task")
        val newLeaderTask: LeaderTaskBean? = null
) : BaseBean()
