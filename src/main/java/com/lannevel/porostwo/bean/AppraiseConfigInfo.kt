package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

class AppraiseConfigInfo : BaseBean() {
    var title: String? = null

    @o000OO_2("hide_tip")
    var hideTip: String? = null

    @o000OO_2("lv_desc")
    var lvDesc: String? = null

    /**
     * Null when not set; unlike its neighbours, it has no o000OO_2 annotation.
     */
    var typeDesc: List<String>? = null

}
