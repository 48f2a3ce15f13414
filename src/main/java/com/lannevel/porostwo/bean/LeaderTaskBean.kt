/*
 * Groups a task title with a nullable list of NewLeaderTaskBean items, read from task_title and
 * task_list.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class LeaderTaskBean(
        @SerializedName("task_title")  val taskTitle: String? = null,
        @SerializedName("task_list")  val taskList: List<NewLeaderTaskBean>? = null
) : BaseBean()
