package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * taskNeedProgress may be null, which is distinct from a progress of zero.
 */
class OnMicAwardItemBean(
    @o000OO_2("task_award")
    val taskAward: String? = null,
    @o000OO_2("task_name")
    val taskName: String? = null,
    @o000OO_2("task_need_progress")
    val taskNeedProgress: Int? = null,
) : BaseBean()
