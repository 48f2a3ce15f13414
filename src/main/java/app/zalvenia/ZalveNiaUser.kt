/*
 * Models a room participant as Gson reads it from snake_case or camelCase keys: identity, seat
 * position, time and role, avatar frame and rank title details, and contribution and rank. The
 * avatarFrameInfo property is filled from the avatar_frame_details key.
 */
package app.zalvenia

import com.lannevel.porostwo.bean.AvatarFrameInfo
import com.lannevel.porostwo.bean.RankTitleInfo
import com.google.gson.annotations.SerializedName

data class RoomUser(
    @SerializedName(value = "user_id", alternate = ["userId"]) val userId: String? = null,
    @SerializedName(value = "nick_name", alternate = ["nickName"]) val nickName: String? = null,
    @SerializedName(value = "avatar_url", alternate = ["avatarUrl"]) val avatarUrl: String? = null,
    val gender: Int? = null,
    val position: Int? = null,
    @SerializedName(value = "room_role", alternate = ["roomRole"]) val roomRole: String? = null,
    @SerializedName(value = "position_time", alternate = ["positionTime"]) val positionTime: Long? = null,
    val action: Int? = null,
    @SerializedName(value = "avatar_frame_details", alternate = ["avatarFrameDetails"]) val avatarFrameInfo: AvatarFrameInfo? = null,
    @SerializedName(value = "rank_title_info", alternate = ["rankTitleInfo"]) val rankTitleInfo: RankTitleInfo? = null,
    val contribution: Int = 0,
    val rank: Int? = null,
    @SerializedName(value = "rank_text", alternate = ["rankText"]) val rankText: String? = null
) {
    /**
     * True only when userId holds a non-whitespace character, so null, "" and "  " all give false.
     */
    fun hasUserId(): Boolean = !userId.isNullOrBlank()
}
