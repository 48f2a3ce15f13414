package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Serves both mine_user_info and target_user_info. Either field may be null.
 */
class CpHotUserInfoBean(
    @o000OO_2("avatar_url")
    val avatarUrl: String? = null,
    @o000OO_2("nickname")
    val nickname: String? = null
) : BaseBean()
