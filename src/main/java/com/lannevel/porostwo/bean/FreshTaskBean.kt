package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Property names differ from their keys: title reads task_name, info reads task_desc.
 */
class FreshTaskBean(

    @o000OO_2("task_name")
    val title: String? = null,

    @o000OO_2("task_desc")
    val info: String? = null,

    @o000OO_2("finish_status")
    val finishStatus: Int? = null,

    @o000OO_2("task_type")
    val taskType: String? = null,

    ) : BaseBean()
