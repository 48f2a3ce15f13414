/*
 * One qualifier entry with identity, display and coin fields; gender and age are kept as strings.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FamilyEveningQualifierUser(
    val user_id: String = "",
    val nick_name: String = "",
    val avatar_url: String? = null,
    val is_self: Boolean = false,
    val gender: String = "",
    val age: String = "",
    val coin: Int = 0
) : BaseBean()
