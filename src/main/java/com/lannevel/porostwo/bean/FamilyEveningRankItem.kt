/*
 * One row of a ranking list, with a rank, user identity, optional avatar and score.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FamilyEveningRankItem(
    val rank: Int = 0,
    val user_id: String = "",
    val nick_name: String = "",
    val avatar_url: String? = null,
    val score: Int = 0
) : BaseBean()
