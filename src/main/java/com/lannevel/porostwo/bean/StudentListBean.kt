/*
 * Gson wrapper for the student_list array; it is null when the key is absent.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class StudentListBean(
    @SerializedName("student_list")
    val studentList: List<StudentBean>? = null
) : BaseBean()
