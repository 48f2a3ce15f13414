/*
 * Holds two display strings read from the JSON keys main_txt and vice_txt; absent keys leave null.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class BindPhoneInfo : BaseBean() {
    @SerializedName("main_txt")
    var mainTxt: String? = null
    @SerializedName("vice_txt")
    var viceTxt: String? = null
}
