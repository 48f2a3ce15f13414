/*
 * Holds a mutable mic_list of StudentMicBean entries, named after the JSON key itself.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class MasterMicListBean(
    val mic_list: MutableList<StudentMicBean>? = null
) : BaseBean()
