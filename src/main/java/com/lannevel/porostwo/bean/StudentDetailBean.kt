/*
 * Gson model that pairs one student's profile with their task list; either may be null.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class StudentDetailBean(
    @SerializedName("student_info")
    val studentInfo: StudentInfoBean? = null,
    @SerializedName("task_list")
    val taskList: List<StudentTask>? = null
) : BaseBean()
