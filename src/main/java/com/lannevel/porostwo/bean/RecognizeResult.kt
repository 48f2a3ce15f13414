/*
 * Holds a recognition result's timing and per-side player lists, with a validity check.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

data class RecognizeResult(
    val result: Int = 0,
    val date: String? = "",
    val time: String? = "",
    val duration: String? = "",
    @SerializedName("l_players")
    val leftPlayers: List<String>? = null,
    @SerializedName("r_players")
    val rightPlayers: List<String>? = null
) : BaseBean() {
    /**
     * Invalid when both player lists are null or empty, or any of duration, time or date is null
     * or empty; one player with an empty date is still invalid.
     */
    fun isInvalid(): Boolean {
        if ((leftPlayers == null || leftPlayers.isEmpty()) &&
            (rightPlayers == null || rightPlayers.isEmpty())
        ) {
            //没有识别到人员信息
            return true
        } else if (duration.isNullOrEmpty() ||
            time.isNullOrEmpty() ||
            date.isNullOrEmpty()
        ) {
            //持续时间/日期/时间,有一个为空都是无效
            return true
        }

        return false
    }

}
