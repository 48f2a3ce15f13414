/*
 * Holds one user's avatar URL and nickname, each null when its JSON key is absent.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class CpHotUserInfoBean(
    @SerializedName("avatar_url")
    val avatarUrl: String? = null,
    @SerializedName("nickname")
    val nickname: String? = null
) : BaseBean()
