/*
 * Gson-mapped bean carrying a title, a subtitle, a list of StatusInfo entries (description, status
 * type, task name, task type and task id) and an official account's name and id; every field is a
 * nullable string or list.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class GLeaderTopicTaskRemindBean : BaseBean() {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("sub_title")
    var subTitle: String? = null

    @SerializedName("status_info_list")
    var statusInfoList: List<StatusInfo>? = null

    /**
     * The official_account_* keys fill the smallHelper-named fields.
     */
    @SerializedName("official_account_name")
    var smallHelperName: String? = null

    @SerializedName("official_account_id")
    var smallHelperId: String? = null

    /**
     * Without SerializedName, Gson matches this field by its own name, type.
     */
    var type: String? = null

    open class StatusInfo {
        @SerializedName("desc")
        var desc: String? = null

        @SerializedName("status_type")
        var statusType: String? = null

        @SerializedName("task_name")
        var taskName: String? = null

        @SerializedName("task_type")
        var taskType: String? = null

        @SerializedName("task_id")
        var taskId: String? = null
    }

    companion object{
        const val TYPE_TOPIC_TASK: String = "theme_task"

        const val TYPE_SMALL_HELPER: String = "assistant_remind"
    }

}
