/*
 * Anchor profile data: avatar URL, nickname and user id, each defaulting to an empty string.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FamilyCpRoomAnchor(
        var avatar_url: String? = "",
        var nick_name: String? = "",
        var user_id: String? = ""
) : BaseBean()
