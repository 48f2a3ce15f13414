/*
 * Holds a user entry for search lists, with gender kept as a string defaulting to "0".
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class SearchUserItem(
    var userId: String?,
    var avatar: String?,
    var name: String?,
    var gender: String? = "0",
    var is_deleted: Boolean? = false,
    var is_internal_user: Boolean? = false,
    var userVipUid: String? = null,
) : BaseBean() {
    /**
     * Takes non-blank userVipUid, then userId, then "", so callers never receive null.
     */
    fun getDisplayUid(): String = userVipUid?.takeIf { it.isNotBlank() } ?: userId ?: ""
}
