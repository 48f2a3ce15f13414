package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Every field is nullable, including once, point and status.
 */
class StudentTask(
    @o000OO_2("icon")
    val icon: String? = null,
    @o000OO_2("name")
    val name: String? = null,
    @o000OO_2("once")
    val once: Boolean? = null,
    @o000OO_2("point")
    val point: Int? = null,
    @o000OO_2("status")
    val status: Int? = null,
    @o000OO_2("task_key")
    val taskKey: String? = null
) : BaseBean()
