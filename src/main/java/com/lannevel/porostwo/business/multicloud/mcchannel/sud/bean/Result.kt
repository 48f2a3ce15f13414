/*
 * One player's outcome in a game result; managedGameDuration is declared in the body, so
 * data-class equals and copy ignore it.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.sud.bean

import com.lannevel.poros.entity.BaseBean

data class Result(
    val award: Int = 0,
    val extras: String = "",
    val isAI: Int = 0,
    val isEscaped: Int = 0,
    val isManaged: Int = 0,
    val killerId: String = "",
    val rank: Int = 0,
    val score: Int = 0,
    val uid: String = ""
) : BaseBean() {
    var managedGameDuration: Long = 0 //托管时长
}
