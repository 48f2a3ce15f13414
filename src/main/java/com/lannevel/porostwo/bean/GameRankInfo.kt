/*
 * Holds zone, mode, rank, rank-mode and lane lists and formats their entries into display strings,
 * each formatter returning an empty string when a list it reads is null or empty.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

/**
 * 段位信息
 */
class GameRankInfo : BaseBean() {

    @SerializedName("game_position")
    var gamePosition: ArrayList<String>? = null //分路信息

    var mode: ArrayList<String>? = null

    var rank: ArrayList<String>? = null

    @SerializedName("rank_mode")
    var rankMode: ArrayList<String>? = null

    var zone: ArrayList<String>? = null

    /**
     * True if any one of the five lists is null or empty.
     */
    fun checkIsEmpty(): Boolean = (zone.isNullOrEmpty() || mode.isNullOrEmpty() || rankMode.isNullOrEmpty() || rank.isNullOrEmpty() || gamePosition.isNullOrEmpty())

    /**
     * Looser check that ignores rankMode and gamePosition.
     */
    fun checkIsEmptyActivityCenter():Boolean=(zone.isNullOrEmpty() || mode.isNullOrEmpty() || rank.isNullOrEmpty())

    fun getGameRankInfo(): String{
        // Example: rankMode [A] and rank [X, Y, Z] give "A | 段位 : X—Z"; a single rank drops the
        // dash part, and middle ranks never show.
        return if (rankMode.isNullOrEmpty() || rank.isNullOrEmpty()) ""
        else "${rankMode?.get(0)} | 段位 : ${rank?.get(0)}${if (rank?.isNotEmpty() == true && rank!!.size >= 2)  "—${rank?.get(rank!!.size-1)}" else ""}"
    }

    fun getGameZone():String{
        // Only the first zone and first mode are joined, so [Z, W] and [M] give "Z·M".
        return if(zone.isNullOrEmpty() || mode.isNullOrEmpty()) "" else "${zone?.get(0)}·${mode?.get(0)}"
    }

    fun gamePositionText():String{
        if(gamePosition == null || gamePosition?.isEmpty() == true) return ""
        val sb = StringBuffer()
        sb.append("分路 : ")
        gamePosition?.forEachIndexed { index, s ->
            if(s == "不限") sb.append(s) else sb.append("缺" + s)
            sb.append(if(index < gamePosition!!.size - 1) "/" else "")
        }
        return sb.toString()
    }
}
