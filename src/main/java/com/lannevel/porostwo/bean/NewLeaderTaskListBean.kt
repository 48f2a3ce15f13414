package com.lannevel.porostwo.bean

import annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class NewLeaderTaskListBean(
    @field:SerializedName("task_list")
    val taskList: List<NewLeaderTaskBean>? = null
) : BaseBean()
