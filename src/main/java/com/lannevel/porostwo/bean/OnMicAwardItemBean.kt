/*
 * Describes one on-mic task: its name, its award text and the progress it needs, each null when
 * absent.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class OnMicAwardItemBean(
    @SerializedName("task_award")
    val taskAward: String? = null,
    @SerializedName("task_name")
    val taskName: String? = null,
    @SerializedName("task_need_progress")
    val taskNeedProgress: Int? = null,
) : BaseBean()
