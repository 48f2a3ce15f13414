/*
 * Carries one user's record in a competition as read by Gson: how many times they played today
 * against the daily cap, the competition itself, today's and overall results, and their own
 * leaderboard entry. It also holds the leaderboard scope keys and titles, plus a header title for
 * the result table.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so readers must handle a missing JSON key; only scope and scopeTitle
 * declare a default, an empty ArrayList, when built from Kotlin.
 */
data class GameCompetitionUserStatsInfo(
    /**
     * 比赛id
     */
    @SerializedName("compet_id")
    var competId: String?,

    /**
     * 今日已参与次数
     */
    @SerializedName("today_plays")
    var todayPlays: Int?,

    /**
     * 每日次数上限
     */
    @SerializedName("compet_daily_caps")
    var dailyCap: Int?,

    /**
     * 比赛信息
     */
    @SerializedName("competition")
    var competition: Competition?,

    /**
     * 今日战绩
     */
    @SerializedName("today")
    var today: RankingInfo?,

    /**
     * 总战绩
     */
    @SerializedName("total")
    var total: RankingInfo?,

    /**
     * 结果表头标题
     */
    @SerializedName("table_result_title")
    var tableResultTitle: String?,

    /**
     * 榜单的scope
     */
    @SerializedName("scope")
    var scope: List<String>? = ArrayList(),

    /**
     * 榜单标题
     */
    @SerializedName("scope_title")
    var scopeTitle: List<String>? = ArrayList(),

    /**
     * 我的榜单信息
     */
    @SerializedName("me")
    var me: RankingInfo?


) : BaseBean()
