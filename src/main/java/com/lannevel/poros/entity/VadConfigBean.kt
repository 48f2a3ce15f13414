/*
 * Holds server voice-activity settings and derives VAD, ASR and speak-test switches from them.
 */
package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class VadConfigBean : BaseBean() {
    @SerializedName("vad_strategy_list")
    var vadStrategyList: ArrayList<String>? = null
    var version: Int? = -1
    @SerializedName("vad_switch")
    var vadSwitch: Int? = 1
    @SerializedName("vad_heartbeat_switch")
    var vadHeartbeatSwitch: Int? = 1
    @SerializedName("vad_heartbeat_strategy")
    var vadHeartbeatStrategy: String? = "vad_ce30x800ms"
    @SerializedName("vad_auxiliary_strategy")
    var vadAuxiliaryStrategy: Int? = 0

    @SerializedName("report_asr_detail")
    var reportAsrDetail :Boolean? = null

    fun isSpeakTestOpen(): Boolean {
        // A null list counts as size 0, so the speak test is on only with at least one strategy.
        return vadStrategyList?.size?:0 > 0
    }
    // 心跳开关非 0（或未下发）即视为打开
    fun isVadOpen(): Boolean {
        if (vadHeartbeatSwitch != 0) return true
        // With the heartbeat switch at 0, VAD is on only for vadSwitch 1 or 2, so vadSwitch 3
        // gives false here but true in isAsrOpen.
        return vadSwitch == 1 || vadSwitch == 2
    }
    fun isAsrOpen(): Boolean {
        // Ignores the heartbeat switch; a null vadSwitch gives false.
        return vadSwitch == 2 || vadSwitch == 3
    }
}
