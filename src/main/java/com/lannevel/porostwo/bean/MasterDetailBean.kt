package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Master info and the mutable task list may each be null.
 */
class MasterDetailBean(
    @o000OO_2("master_info")
    val masterInfo: StudentInfoBean? = null,
    @o000OO_2("task_list")
    val taskList: MutableList<StudentTask>? = null
) : BaseBean()
