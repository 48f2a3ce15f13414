package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class AppraiseConfigInfo : BaseBean() {
    var title: String? = null

    @SerializedName("hide_tip")
    var hideTip: String? = null

    @SerializedName("lv_desc")
    var lvDesc: String? = null

    /**
     * Null when not set; unlike its neighbours, it has no SerializedName annotation.
     */
    var typeDesc: List<String>? = null

}
