/*
 * User entry whose fields all default to null.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class RecvGiftUser(
    val avatar_url: String? = null,
    val cp_union: Boolean? = null,
    val user_id: String? = null,
    val user_role: Int? = null,
    var checkedUser: Boolean? = null,//是否已选
    val nick_name: String? = null
) : BaseBean()
