/*
 * Wraps the multi_group_task JSON object and reports whether any task is finished but not yet
 * claimed.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class JoinMultipleGroupTaskInfo(
    @SerializedName("multi_group_task") var info: JoinMultipleGroupTask? = null
): BaseBean() {
    /**
     * 任务情况：1-未完成 2-未领取 3-已领取
     */
    companion object {
        const val STATUS_NOT_COMPLETE = 1
        const val STATUS_NOT_GET = 2
        const val STATUS_HAS_GET = 3
    }

    /**
     * Null info or null tasks yields false; any item with status 2 yields true.
     */
    fun hasNotGetTask() = info?.tasks?.any { it.taskStatus == STATUS_NOT_GET } ?: false
}
