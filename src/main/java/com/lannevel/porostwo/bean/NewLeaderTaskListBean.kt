/*
 * Wraps a nullable list of NewLeaderTaskBean. @field puts the task_list name on the backing field,
 * which is where Gson reads it.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class NewLeaderTaskListBean(
    @field:SerializedName("task_list")
    val taskList: List<NewLeaderTaskBean>? = null
) : BaseBean()
