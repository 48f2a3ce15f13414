/*
 * Gson model for one task in a student's detail. Once, point and status map straight from JSON,
 * and any field stays null when its key is missing.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class StudentTask(
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("once")
    val once: Boolean? = null,
    @SerializedName("point")
    val point: Int? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("task_key")
    val taskKey: String? = null
) : BaseBean()
