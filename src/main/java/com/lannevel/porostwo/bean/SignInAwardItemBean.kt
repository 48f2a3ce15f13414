/*
 * One sign-in task row bound from snake_case keys. Only taskStatus is a var, so only it can change
 * after parsing.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class SignInAwardItemBean(
    @SerializedName("task_award")
    val taskAward: String? = null,
    @SerializedName("task_name")
    val taskName: String? = null,
    @SerializedName("task_status")
    var taskStatus: Int? = null,
    @SerializedName("task_date")
    val taskDate: String? = null
) : BaseBean()
