package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName as o000OO_2

class Bubble {

    /**
     * Starts at 0, so it is null only if explicitly set to null.
     */
    var level: Int? = 0
    var left: String? = null

    @o000OO_2("left_text_color")
    var leftTextColor: String? = null
    var right: String? = null

    @o000OO_2("right_text_color")
    var rightTextColor: String? = null

}
