/*
 * Gson-mapped bean in which the reminder_list array fills taskTipsList; each TaskTipsInfo entry
 * holds task_id, task_type and content strings, all nullable and null by default.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class GLeaderTaskAppealTipsBean : BaseBean() {
    @SerializedName("reminder_list")
    var taskTipsList: List<TaskTipsInfo>? = null

    open class TaskTipsInfo {
        @SerializedName("task_id")
        var taskId: String? = null

        @SerializedName("task_type")
        var taskType: String? = null

        @SerializedName("content")
        var content: String? = null

    }
}
