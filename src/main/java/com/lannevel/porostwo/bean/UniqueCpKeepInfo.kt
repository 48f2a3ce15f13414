package com.lannevel.porostwo.bean

import java.io.Serializable

/**
 * Property names are the JSON keys. by_cp_hot tells a CP's heat from a friend's intimacy heat;
 * cur_score of need_score is how full the ball is.
 */
class UniqueCpKeepInfo : Serializable {
    var by_cp_hot: Boolean = false
    var cur_score: Int = 0
    var need_score: Int = 0
    var intimacy_heat_ball_name: String? = null
}
