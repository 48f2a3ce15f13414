/*
 * Wraps the last_version_user JSON array as a nullable list of LastVersionUserInfo entries.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

data class LastVersionUserListBean(
    @SerializedName("last_version_user")   var lastVersionUser: ArrayList<LastVersionUserInfo>? = null
) : BaseBean()
