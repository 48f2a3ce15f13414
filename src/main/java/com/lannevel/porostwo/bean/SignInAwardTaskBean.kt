/*
 * A titled list of SignInAwardItemBean rows bound by snake_case keys, with both fields nullable.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class SignInAwardTaskBean(
    @SerializedName("task_title")
    val taskTitle: String? = null,
    @SerializedName("task_list")
    val taskList: List<SignInAwardItemBean>? = null
) : BaseBean()
