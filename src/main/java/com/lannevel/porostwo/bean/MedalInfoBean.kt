/*
 * Holds four medal values, read by Gson from the keys medal_1 to medal_4.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName

/**
 * Each property starts at null and stays null when its key is absent.
 */
class MedalInfoBean : BaseBean() {
    @SerializedName("medal_1")
    var medal1: Int? = null

    @SerializedName("medal_2")
    var medal2: Int? = null

    @SerializedName("medal_3")
    var medal3: Int? = null

    @SerializedName("medal_4")
    var medal4: Int? = null
}
