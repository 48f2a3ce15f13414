package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Both texts start as null, so readers must handle a missing value.
 */
class BindPhoneInfo : BaseBean() {
    @o000OO_2("main_txt")
    var mainTxt: String? = null
    @o000OO_2("vice_txt")
    var viceTxt: String? = null
}
