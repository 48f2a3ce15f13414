/*
 * A round's mode, id and per-player results; gameDuration sits outside the constructor, so
 * equality ignores it.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.sud.bean

import com.lannevel.poros.entity.BaseBean

/**
 * 游戏结果
 */
data class SudGameResult(
    val gameMode: Int,
    val gameRoundId: String,
    val results: List<Result>
) : BaseBean() {
    var gameDuration: Long = 0L //游戏时长
}
