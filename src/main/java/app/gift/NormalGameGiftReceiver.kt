/*
 * Describes a possible gift recipient decoded by Gson. It combines identity, team support, seat
 * position, avatar frame and rank title details, intimacy heat score, and selection and lock
 * flags.
 */
package app.gift

import com.lannevel.porostwo.bean.AvatarFrameInfo
import com.lannevel.porostwo.bean.RankTitleInfo
import com.google.gson.annotations.SerializedName

/**
 * The avatarFrameInfo property reads the key avatar_frame_details or avatarFrameDetails, not one
 * matching its own name. If the JSON omits position, it falls back to -1, while gender stays null
 * rather than 0.
 */
data class NormalGameGiftReceiver(
    @SerializedName("user_id", alternate = ["userId"]) val userId: String? = null,
    @SerializedName("nick_name", alternate = ["nickName"]) val nickName: String? = null,
    @SerializedName("avatar_url", alternate = ["avatarUrl"]) val avatarUrl: String? = null,
    val gender: Int? = null,
    @SerializedName("relation_type", alternate = ["relationType"]) val relationType: String? = null,
    @SerializedName("support_team_id", alternate = ["supportTeamId"]) val supportTeamId: Int = 0,
    @SerializedName("support_team_name", alternate = ["supportTeamName"]) val supportTeamName: String? = null,
    val position: Int = -1,
    @SerializedName("avatar_frame_details", alternate = ["avatarFrameDetails"]) val avatarFrameInfo: AvatarFrameInfo? = null,
    @SerializedName("rank_title_info", alternate = ["rankTitleInfo"]) val rankTitleInfo: RankTitleInfo? = null,
    @SerializedName("intimacy_heat_score", alternate = ["intimacyHeatScore"]) val intimacyHeatScore: Int = 0,
    val selected: Boolean = false,
    val locked: Boolean = false
)
