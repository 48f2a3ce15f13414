/*
 * Gson-mapped font settings: boldness, text size and text colour, each nullable when absent.
 */
package com.lannevel.base.bean

import com.lannevel.base.http.BaseBean
import com.google.gson.annotations.SerializedName

class BaseFontConfigBean : BaseBean() {
    @SerializedName("is_bold")
    var isBold: Boolean? = null

    @SerializedName("text_size")
    var textSize: Int? = null

    @SerializedName("text_color")
    var textColor: String? = null
}
