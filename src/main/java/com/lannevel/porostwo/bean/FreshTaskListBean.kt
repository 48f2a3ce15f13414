/*
 * Wraps the task_list array of FreshTaskBean entries, which is null by default.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class FreshTaskListBean(

    @SerializedName("task_list")
    val taskList: List<FreshTaskBean>? = null

) : BaseBean()
