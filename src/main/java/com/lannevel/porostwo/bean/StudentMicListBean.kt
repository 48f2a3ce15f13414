/*
 * Holds the mic_list entries; it is null when none are supplied.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class StudentMicListBean (
    val mic_list: List<StudentMicBean>? = null
) : BaseBean()
