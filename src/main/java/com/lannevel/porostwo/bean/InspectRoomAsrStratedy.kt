/*
 * Maps a JSON object into two integer settings, each defaulting to 0 when not passed to the
 * constructor, and a required list of InspectRoomStrategies rules.
 */
package com.lannevel.porostwo.bean

import com.lannevel.lib.avchat.agora.bean.InspectRoomStrategies
import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as JsonName

data class InspectRoomAsrStratedy(
    @JsonName("b_local_display_prob")
    var displayProb: Int = 0,
    @JsonName("b_local_check_max_cnt")
    var exemptionCnt: Int = 0,
    @JsonName("risk_rules")
    var strategies: List<InspectRoomStrategies>
): BaseBean()
