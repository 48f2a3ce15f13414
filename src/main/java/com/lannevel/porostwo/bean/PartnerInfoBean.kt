/*
 * Carries a partner's level, star and game-task progress plus an optional WzOrder; every field is
 * nullable and most map to snake_case JSON keys. Three derived members read these fields. hasOrder
 * checks for order game counts, isOrderMode widens that to either order capability flag, and
 * isBeginner compares currentLevel with one fixed string.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class PartnerInfoBean(
    @SerializedName("can_upgrade")
    val canUpgrade: Boolean? = null,
    @SerializedName("current_level_name")
    val currentLevelName: String? = null,
    @SerializedName("current_sub_level")
    val currentSubLevel: String? = null,
    @SerializedName("current_stars")
    val currentStars: Int? = null,
    @SerializedName("current_task_games")
    val currentTaskGames: Int? = null,
    val exists: Boolean? = null,
    @SerializedName("gift_id")
    val giftId: Int? = null,
    @SerializedName("next_level_name")
    val nextLevelName: String? = null,
    @SerializedName("next_sub_level")
    val nextSubLevel: String? = null,
    @SerializedName("stars_required")
    val starsRequired: Int? = null,
    @SerializedName("task_games_required")
    val taskGamesRequired: Int? = null,
    @SerializedName("max_level_reached")
    val maxLevelReached: Boolean? = null,
    @SerializedName("stars_remaining")
    val starsRemaining: Int? = null,
    @SerializedName("points_per_game")
    val pointsPerGame: Int? = null,
    @SerializedName("stars_per_game")
    val starsPerGame: Int? = null,
    val icon: String? = null,
    @SerializedName("max_stars_reached")
    val maxStarsReached: Boolean? = null,
    @SerializedName("confirm_game_result")
    val confirmGameResult: Boolean? = null,
    @SerializedName("game_result_id")
    val gameResultId: String? = null,
    @SerializedName("recv_user_id")
    val recvUserId: String? = null,
    @SerializedName("rank_title")
    val rankTitle: String? = null,
    @SerializedName("rank_url")
    val rankUrl: String? = null,
    @SerializedName("games_number")
    val gamesNumber: Int? = null,
    @SerializedName("wz_order")
    val wzOrder: WzOrder? = null,
    @SerializedName("current_level")
    val currentLevel: String? = null,
) : BaseBean() {

    // True only when wzOrder is present and both needGames and currentGames are non-null; their
    // values are never compared, so 0 and 0 still count as an order.
    fun hasOrder(): Boolean {
        val needGames = wzOrder?.needGames
        val currentGames = wzOrder?.currentGames
        return needGames != null && currentGames != null
    }

    // Also true when canPlaceOrder or canInviteOrder is true, so an order without game counts
    // still qualifies; a null wzOrder gives false.
    val isOrderMode: Boolean
        get() = hasOrder() || wzOrder?.canPlaceOrder == true || wzOrder?.canInviteOrder == true

    // Exact, case-sensitive match; a null currentLevel gives false.
    val isBeginner: Boolean
        get() = currentLevel == "beginner"
}
