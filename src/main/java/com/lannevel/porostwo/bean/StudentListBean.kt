package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * studentList defaults to null, so handle null as well as empty.
 */
class StudentListBean(
    @o000OO_2("student_list")
    val studentList: List<StudentBean>? = null
) : BaseBean()
