package com.lannevel.lib.avchat.agora.bean

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Only keyWords has no default; both day-age ranges default to null rather than empty lists.
 */
data class InspectRoomStrategies(
        // 策略关键词
        @o000OO_2("body_list") var keyWords: List<String>,
        //策略id
        @o000OO_2("id") var id: String = "",
        // 策略提示
        @o000OO_2("b_local_warning_msg") var inspectTips: String = "",
        // 提示展示概率
        @o000OO_2("b_local_warning_prob") var displayInspectProb : Int = 0,
        // C 端天龄区间
        @o000OO_2("c_dayage_range") var cDayageRange : ArrayList<Int>? = null,
        // B 端天龄区间
        @o000OO_2("b_dayage_range") var bDayageRange : ArrayList<Int>? = null,
)
