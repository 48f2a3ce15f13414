package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

/**
 * APP分享内容
 */
data class ShareAppInfo(
    @SerializedName("app_name")
    var appName: String? = null,
    @SerializedName("app_icon")
    var appIcon: String? = null,
    @SerializedName("app_package_name")
    var appPackageName: String? = null,

    //直播间分享内容
    var roomId: String? = null,
    var gameType: Int? = null,
) : BaseBean()
