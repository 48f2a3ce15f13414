/*
 * Gson-mapped multi-group task block: a title, a description and the list of task items.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class JoinMultipleGroupTask(
    @SerializedName("task_title") var taskTitle: String? = null,
    @SerializedName("task_desc") var taskDesc: String? = null,
    var tasks: List<JoinMultipleGroupTaskItemInfo>? = null,
): BaseBean()
