package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Positions default to -1 and imagePos to null until set.
 */
data class PosDataInfo(
    @o000OO_2("a") var textPos: Int = -1, //当前行文字位置
    @o000OO_2("b") var imagePos: ArrayList<Int>? = null,//图集位置
    @o000OO_2("c") var audioLenPos: Int = -1//音浪位置
)
