/*
 * Data holder for a qualifier pool: its name, a separate count, a self-membership flag and the
 * user entries.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FamilyEveningQualifierList(
    val pool_name: String = "",
    val qualifier_count: Int = 0,
    val is_self_in: Boolean = false,
    val list: List<FamilyEveningQualifierUser> = emptyList()
) : BaseBean()
