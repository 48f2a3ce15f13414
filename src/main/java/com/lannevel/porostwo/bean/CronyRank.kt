/*
 * Holds a crony rank record: scores, recent score items, level config and both users' info.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.MsgUserModel
import java.util.ArrayList

/**
 * Only cur_score and need_score lack defaults, so callers must pass both.
 */
data class CronyRank(
    var crony_rank_info: MsgUserModel.CronyRankInfo? = null,
    var cur_score: Int,
    var desc: CronyDesc? = null,
    var latest_scores: ArrayList<FriendIntimateItem>? = null,
    var need_score: Int,
    var rank_conf: ArrayList<IntimateLevelItem>? = null,
    var target_user_info: CronyUserInfo? = null,
    var user_info: CronyUserInfo? = null
)
