package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Either part may be null. A missing task list is null, not empty.
 */
class StudentDetailBean(
    @o000OO_2("student_info")
    val studentInfo: StudentInfoBean? = null,
    @o000OO_2("task_list")
    val taskList: List<StudentTask>? = null
) : BaseBean()
