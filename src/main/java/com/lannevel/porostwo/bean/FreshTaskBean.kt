/*
 * Holds one task entry whose Kotlin names differ from its JSON keys; for example, title reads
 * task_name and info reads task_desc.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class FreshTaskBean(

    @SerializedName("task_name")
    val title: String? = null,

    @SerializedName("task_desc")
    val info: String? = null,

    @SerializedName("finish_status")
    val finishStatus: Int? = null,

    @SerializedName("task_type")
    val taskType: String? = null,

    ) : BaseBean()
