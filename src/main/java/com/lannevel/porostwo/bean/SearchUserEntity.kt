/*
 * Holds one user search result and decides which uid to display.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class SearchUserEntity(
    val avatar: String?,
    val nick_name: String?,
    val friend_id: String?,
    val gender: Int?,
    val is_friend: Boolean?,
    val biz: String?,
    val toast: String?,
    val user_vip_uid: String? = null,
) : BaseBean() {
    /**
     * A blank user_vip_uid counts as empty and ends in "" when both are missing, e.g. vip " " with
     * friend_id "42" gives "42".
     */
    fun getDisplayUid(): String {
        // 优先展示 vipUid，为空时回退到 friend_id
        return user_vip_uid?.takeIf { it.isNotBlank() } ?: friend_id ?: ""
    }
}
