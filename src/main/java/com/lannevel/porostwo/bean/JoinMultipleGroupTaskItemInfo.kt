/*
 * Gson-mapped single task: title, description, id and a status compared against
 * JoinMultipleGroupTaskInfo's constants.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class JoinMultipleGroupTaskItemInfo(
    var title: String? = null,
    var description: String? = null,
    @SerializedName("task_id") var taskId: String? = null,
    @SerializedName("task_status") var taskStatus: Int = 0
): BaseBean()
