/*
 * Pairs two users' ids, avatars and nicknames; data-class equality compares all six fields.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class CPQuestionUserInfo(
    var boy_user_id: String = "",
    var boy_avatar_url: String = "",
    var boy_nick_name: String = "",
    var girl_user_id: String = "",
    var girl_avatar_url: String = "",
    var girl_nick_name: String = "",
) : BaseBean()
