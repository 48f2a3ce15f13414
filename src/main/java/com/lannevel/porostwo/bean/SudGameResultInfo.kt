/*
 * Holds one player's game result: nickname, avatar, cups rewarded and rank.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class SudGameResultInfo(
    val nickname:String,
    val avatar:String,
    val rewardCupCount:Int,
    val rank:Int,
): BaseBean()
