/*
 * Wraps a list of task items in a BaseBean, and the list is empty by default.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FamilyEveningTaskList(
    val tasks: List<FamilyEveningTaskItem> = emptyList()
) : BaseBean()
