package com.lannevel.porostwo.business.family.spy.bean

import com.lannevel.poros.entity.BaseBean

/**
 * A team's game state on top of BaseBean: side counts, game status, both seat lists, the current
 * speaker, and vote timing fields that match those in WISMsgStartVote.
 */
class WISTeamInfo : BaseBean()  {
    var spy_count = 0
    var civilian_count = 0
    //游戏状态
    var game_status: String = ""
    //游戏麦位上出现的用户
    var game_mic_users: List<WISGameMicUser>? = null
    //非游戏麦位上出现的用户
    var on_mic_users: List<WISOnMicUser>? = null
    //此时发言的用户
    var speak_user: WISSpeakUser? = null
    var vote_start_time: Long = 0
    var vote_delta_time = 0
    var current_time_stamp: Long = 0



}
