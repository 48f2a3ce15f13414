/*
 * Holds the match page's timers, coin cost, match limits and tip, read from JSON by Gson, whose
 * @SerializedName keys map snake_case fields onto these properties. Every value is nullable, so
 * callers supply their own fallbacks; isInBellTime does this by treating missing bounds as zero.
 */
package com.lannevel.porostwo.business.match.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * Description: 配对页面各种倒计时/提示
 **/
class MatchConfigBean(
    @SerializedName("match_time")
    val matchTime: Int? = null, // 匹配等待控制

    @SerializedName("game_1v1_match_time")
    val game1v1MatchTime: Int? = null, // 1v1匹配等待时间

    @SerializedName("game_bell_time")
    val gameBellTime: Int? = null, // 游戏类型比赛倒铃开始时间

    @SerializedName("game_bell_end_time")
    val gameBellEndTime: Int? = null, // 游戏类型比赛倒铃结束时间

    @SerializedName("game_bell_interval_time")
    val gameBellIntervalTime: Int? = null, // 游戏类型比赛倒铃间隔时间

    @SerializedName("request_game_mate_time")
    val requestGameMateTime: Int? = null, // 请求搭子间隔

    @SerializedName("request_game_room_time")
    val requestGameRoomTime: Int? = null, // 游戏房间搜索间隔

    @SerializedName("competition_match_span")
    val competitionMatchSpan: Int? = null, // 比赛超时时间

    @SerializedName("leader_game_bell_count")
    val leaderGameBellCount: Int? = null,

    @SerializedName("leader_game_bell_end_time")
    val leaderGameBellEndTime: Long? = null,

    @SerializedName("tip")
    val tip: String? = null,

    @SerializedName("match_cost_coin")
    val matchCostCoin: Int? = null,


    @SerializedName("match_num")
    val matchNum: Int? = null,

    @SerializedName("match_free_limit")
    val matchFreeLimit: Int? = null,

) : BaseBean() {
    /**
     * Checks time against the inclusive window gameBellTime..gameBellEndTime: with 10 and 30,
     * times 10 and 30 pass and 31 fails. A missing end counts as 0, so a positive start then
     * matches nothing.
     */
    fun isInBellTime(time: Int): Boolean {
        return (gameBellTime ?: 0) <= time && time <= (gameBellEndTime ?: 0)
    }
}
