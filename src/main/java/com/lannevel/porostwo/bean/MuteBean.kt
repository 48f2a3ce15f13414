/*
 * Carries one nullable hint string that can be changed after creation.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class MuteBean(
    var hint: String?,
) : BaseBean()
