/*
 * Share data for Gson: the plain string fields map by their own names and default to empty
 * strings. shareList and shareIcon map through annotated keys and may stay null.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

data class ShareInfo(
    var link: String = "",
    var sub_title: String = "",
    var share_user_nickname: String = "",
    var title: String = "",
    var share_id: String = "",
    var short_link: String = "",

    @SerializedName("share_list")
    var shareList: List<String>? = null,
    @SerializedName("server_icon")
    var shareIcon: String? = null,

) : BaseBean()
