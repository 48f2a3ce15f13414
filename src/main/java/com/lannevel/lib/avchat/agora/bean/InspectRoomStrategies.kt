/*
 * Gson reads a strategy object into this class, using the SerializedName key on each field rather
 * than the Kotlin property name.
 */
package com.lannevel.lib.avchat.agora.bean

import com.google.gson.annotations.SerializedName

/**
 * Only keyWords lacks a default, so code that builds this class must pass it. The other fields
 * fall back to an empty string, 0 or null.
 */
data class InspectRoomStrategies(
        // 策略关键词
        @SerializedName("body_list") var keyWords: List<String>,
        //策略id
        @SerializedName("id") var id: String = "",
        // 策略提示
        @SerializedName("b_local_warning_msg") var inspectTips: String = "",
        // 提示展示概率
        @SerializedName("b_local_warning_prob") var displayInspectProb : Int = 0,
        // C 端天龄区间
        @SerializedName("c_dayage_range") var cDayageRange : ArrayList<Int>? = null,
        // B 端天龄区间
        @SerializedName("b_dayage_range") var bDayageRange : ArrayList<Int>? = null,
)
