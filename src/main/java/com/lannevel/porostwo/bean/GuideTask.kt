/*
 * Describes a guide task with button text, content, a numeric status defaulting to 0 and an
 * optional sub-task list read from task_list.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class GuideTask(
    val button: String? = null,
    val content: String? = null,
    val status: Int = 0,
    @field:SerializedName("task_list") val taskList: List<CPGuideTask>? = mutableListOf()
) : BaseBean() {
    companion object {
        /**
         * Status code that marks a finished guide task.
         */
        const val FINISH = 2
    }
}
