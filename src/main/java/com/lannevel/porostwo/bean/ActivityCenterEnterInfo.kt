/*
 * Entry-point info for the activity center, with Gson keys renamed onto clearer field names and a
 * derived visibility flag.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean
import java.util.ArrayList

/**
 * @Description 活动中心入口处用户报名活动的信息
 */
class ActivityCenterEnterInfo :BaseBean(){
    var title: String? = ""
    @SerializedName(value = "desc")
    var joinStr: String? = ""
    @SerializedName(value = "show_status")
    var status = 0 // 1-展示
    @SerializedName(value = "background_url")
    var bgImageUrl: String? = ""
    @SerializedName(value = "avatar_list")
    var joinUserList: ArrayList<String> ? = null

    /**
     * True only when show_status is 1; the default 0 or any other value hides the view.
     */
    val isShowView: Boolean
        get() = status == 1
}
