/*
 * Stores the current text line, image-set and audio-wave positions under one-letter JSON keys,
 * with -1 as the default.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName

data class PosDataInfo(
    @SerializedName("a") var textPos: Int = -1, //当前行文字位置
    @SerializedName("b") var imagePos: ArrayList<Int>? = null,//图集位置
    @SerializedName("c") var audioLenPos: Int = -1//音浪位置
)
