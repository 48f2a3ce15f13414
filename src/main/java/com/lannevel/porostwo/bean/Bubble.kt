/*
 * Gson-mapped class; the two colour fields read snake_case keys, and the other fields match their
 * own names.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName

class Bubble {

    var level: Int? = 0
    var left: String? = null

    @SerializedName("left_text_color")
    var leftTextColor: String? = null
    var right: String? = null

    @SerializedName("right_text_color")
    var rightTextColor: String? = null

}
