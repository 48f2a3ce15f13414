/*
 * Gson-mapped silver CP help task data, with task_desc filling task and assistance_task filling
 * sliverCpTaskList. getSliverCoupleCpId joins every task's user pair into one string, and a null
 * or empty list gives "".
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * @description 银cp助力任务数据
 */
data class SliverCpHelpTaskInfo(
    @SerializedName("task_desc")
    val task: String? = null,
    val desc: String? = null,
    @SerializedName("assistance_task")
    val sliverCpTaskList: ArrayList<SliverCpTask>? = null,
    var isExpand: Boolean = false,
) : BaseBean() {
    fun getSliverCoupleCpId(): String {
        val builder = StringBuilder()
        sliverCpTaskList?.forEachIndexed { index, sliverCpTask ->
            if (index > 0)  builder.append(" ")
            // Each pair puts the female ID first, e.g. female "3" and male "4" give "3_4".
            builder.append("${sliverCpTask.femaleUserId}_${sliverCpTask.maleUserId} ")
        }
        return builder.toString()
    }

    companion object {
        const val TYPE_ANCHOR = "anchor"
        const val TYPE_B_USER = "b_user"
        const val TYPE_C_USER = "c_user"
    }
}
