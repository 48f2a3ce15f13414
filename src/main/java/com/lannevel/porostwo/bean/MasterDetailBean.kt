/*
 * Pairs master_info with a mutable task_list. Either of them can be null when its key is missing.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class MasterDetailBean(
    @SerializedName("master_info")
    val masterInfo: StudentInfoBean? = null,
    @SerializedName("task_list")
    val taskList: MutableList<StudentTask>? = null
) : BaseBean()
