/*
 * Carries the outcome of a finished battle for a result dialog, as parsed by Gson. Each snake_case
 * key also accepts a camelCase alternate. Fields default to null, and top10 defaults to an empty
 * list.
 */
package com.lannevel.porostwo.business.zalvenia.model

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean
import app.zalvenia.PelvoTroTopContributor

data class ZalveNiaPelvoTroResultDialog(
    val show: Boolean? = null,
    @SerializedName(value = "battle_id", alternate = ["battleId"])
    val battleId: String? = null,
    @SerializedName(value = "winner_team_id", alternate = ["winnerTeamId"])
    val winnerTeamId: String? = null,
    @SerializedName(value = "winner_family_id", alternate = ["winnerFamilyId"])
    val winnerFamilyId: String? = null,
    @SerializedName(value = "winner_family_name", alternate = ["winnerFamilyName"])
    val winnerFamilyName: String? = null,
    @SerializedName(value = "win_streak", alternate = ["winStreak"])
    val winStreak: Int? = null,
    @SerializedName(value = "week_rank", alternate = ["weekRank"])
    val weekRank: Int? = null,
    @SerializedName(value = "can_next", alternate = ["canNext"])
    val canNext: Boolean? = null,
    val top10: List<PelvoTroTopContributor> = emptyList()
) : BaseBean() {
    /**
     * Treats a null show the same as false, so the dialog shows only when the flag is explicitly
     * true.
     */
    val isVisible: Boolean
        get() = show == true
}
