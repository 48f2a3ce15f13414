/*
 * One user entry of a list; isSelected, the only camelCase field, defaults to false like
 * is_applied.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class NightActivityShareListInfo(
    var avatar_url: String? = null,
    var is_applied: Boolean = false,
    var label: Int = 0,
    var nick_name: String? = null,
    var user_id: String? = null,
    var isSelected: Boolean = false
) : BaseBean()
