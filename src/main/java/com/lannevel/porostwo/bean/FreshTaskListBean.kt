package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * taskList defaults to null, not an empty list.
 */
class FreshTaskListBean(

    @o000OO_2("task_list")
    val taskList: List<FreshTaskBean>? = null

) : BaseBean()
