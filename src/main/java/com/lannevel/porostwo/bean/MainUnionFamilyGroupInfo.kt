/*
 * Holds a group's Int type code and whether it is expanded.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class MainUnionFamilyGroupInfo(
    val type: Int = 0,
    var isExpand: Boolean = false
) : BaseBean()
