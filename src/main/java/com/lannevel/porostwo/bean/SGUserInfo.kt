/*
 * Immutable user summary with id, avatar URL and nickname, all optional.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class SGUserInfo(
    val user_id: String? = null,
    val avatar_url: String? = null,
    val nick_name: String? = null
) : BaseBean() {
}
