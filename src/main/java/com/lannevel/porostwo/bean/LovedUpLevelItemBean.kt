/*
 * Holds one level entry's scores, avatars, rank text and timing fields, each nullable with a
 * default, and turns the timing, speed-up and blind-box fields into a progress parameter object.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName

/**
 * Properties with a SerializedName annotation use that JSON key, and the rest use their own names
 * as keys.
 */
data class LovedUpLevelItemBean(
    var cp_rank_tag: String? = null,
    var delta_score: Float? = 0f,
    var cp_score: Float? = 0f,
    var current_advance: Int? = 0,
    var female_avatar_url: String? = null,
    var male_avatar_url: String? = null,
    var next_rank_name: String? = null,
    var is_top: Boolean? = false,
    var on_anchor: Boolean? = false,
    var cur_time: Int? = 0,
    var need_time: Int? = 0,
    var is_full: Boolean? = false,
    var show_tip: String? = null,
    var desc: String? = "",
    @SerializedName("is_rev_up")
    var isRevUp: Boolean? = false,
    @SerializedName("xy_blind_box")
    var xyPelnoVel: Boolean? = false,
    var msg: String? = null,
    @SerializedName("speed_msg")
    var speedMsg: String? = null
) {
    fun getProgressParam(): CpBlindProgressParam {
        // Each null falls back to false, 0 or an empty string, so no null reaches the parameter,
        // and the final argument is always true.
        return CpBlindProgressParam(
            is_full ?: false, cur_time ?: 0, need_time ?: 0,
            isRevUp ?: false, xyPelnoVel ?: false, msg ?: "", speedMsg ?: "", true
        )
    }
}
