package app.gift

import com.lannevel.porostwo.bean.AvatarFrameInfo
import com.lannevel.porostwo.bean.RankTitleInfo
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * position defaults to -1 rather than 0, so an unset position cannot be mistaken for the first
 * slot. gender stays null when absent, unlike the other numbers, which default to 0.
 */
data class NormalGameGiftReceiver(
    @o000OO_2("user_id", alternate = ["userId"]) val userId: String? = null,
    @o000OO_2("nick_name", alternate = ["nickName"]) val nickName: String? = null,
    @o000OO_2("avatar_url", alternate = ["avatarUrl"]) val avatarUrl: String? = null,
    val gender: Int? = null,
    @o000OO_2("relation_type", alternate = ["relationType"]) val relationType: String? = null,
    @o000OO_2("support_team_id", alternate = ["supportTeamId"]) val supportTeamId: Int = 0,
    @o000OO_2("support_team_name", alternate = ["supportTeamName"]) val supportTeamName: String? = null,
    val position: Int = -1,
    @o000OO_2("avatar_frame_details", alternate = ["avatarFrameDetails"]) val avatarFrameInfo: AvatarFrameInfo? = null,
    @o000OO_2("rank_title_info", alternate = ["rankTitleInfo"]) val rankTitleInfo: RankTitleInfo? = null,
    @o000OO_2("intimacy_heat_score", alternate = ["intimacyHeatScore"]) val intimacyHeatScore: Int = 0,
    val selected: Boolean = false,
    val locked: Boolean = false
)
