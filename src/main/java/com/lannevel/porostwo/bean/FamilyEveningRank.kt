/*
 * Ranking view for one game: rule text, a lock flag, the viewer's rank, score and gap, plus ranked
 * entries.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FamilyEveningRank(
    val game_name: String = "",
    val rule_desc: String = "",
    val score_unit: String = "分",
    val is_locked: Boolean = false,
    val my_rank: Int = 0,
    val my_score: Int = 0,
    val gap_to_next: Int = 0,
    val rank_list: List<FamilyEveningRankItem> = emptyList()
) : BaseBean()
