/*
 * Defaults let every field be omitted, giving false and an empty string.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class InfoBean(
    var can_create_more: Boolean = false,
    var family_team_id: String = ""
) : BaseBean()
