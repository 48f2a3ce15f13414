/*
 * Describes one task. Each property is tied to the JSON key in its Gson SerializedName annotation,
 * so task_name fills title and finish_status fills finishStatus.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class NewLeaderTaskBean(
    @SerializedName("task_name") val title: String? = null,
    @SerializedName("task_desc") val info: String? = null,
    @SerializedName("finish_status") val finishStatus: Int? = null,
    @SerializedName("task_type") val taskType: Int? = null,
    @SerializedName("task_type_str") val taskTypeStr: String? = null,
) :
    BaseBean() {
    /**
     * Compile-time String tags, shared by all instances.
     */
    companion object {
        /**
         * 组CP任务标识
         */
        const val RECALL_LEADER_MAKE_CP: String = "recall_leader_make_cp"

        /**
         * 组队玩任务标识
         */
        const val RECALL_LEADER_MAKE_MATE: String = "recall_leader_make_mate"
    }
}
