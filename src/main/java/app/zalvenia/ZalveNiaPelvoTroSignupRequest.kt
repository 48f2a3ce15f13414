/*
 * Describes one signup to a battle: the battle, room, side, team and family, who applied and when
 * it was created. Gson accepts either snake_case or camelCase keys for each field, and sideText
 * turns the free-form side into a display label.
 */
package app.zalvenia

import com.google.gson.annotations.SerializedName

data class PelvoTroSignupRequest(
    @SerializedName("request_id", alternate = ["requestId"]) val requestId: String? = null,
    @SerializedName("battle_id", alternate = ["battleId"]) val battleId: String? = null,
    @SerializedName("room_id", alternate = ["roomId"]) val roomId: String? = null,
    val side: String? = null,
    @SerializedName("team_id", alternate = ["teamId"]) val teamId: String? = null,
    @SerializedName("family_id", alternate = ["familyId"]) val familyId: String? = null,
    @SerializedName("family_name", alternate = ["familyName"]) val familyName: String? = null,
    @SerializedName("family_icon", alternate = ["familyIcon"]) val familyIcon: String? = null,
    @SerializedName("applicant_user_id", alternate = ["applicantUserId"]) val applicantUserId: String? = null,
    @SerializedName("applicant_user", alternate = ["applicantUser"]) val applicantUser: RoomUser? = null,
    @SerializedName("created_at_ms", alternate = ["createdAtMs"]) val createdAtMs: Long? = null
) {
    val sideText: String
        get() = when {
            // Red is tested first, so a side that matches both lists, such as "12", is labelled
            // 红方. Any listed substring counts, so "left" or "1" also count as red.
            side.containsAnyIgnoreCase("red", "left", "1") -> "红方"
            side.containsAnyIgnoreCase("blue", "right", "2") -> "蓝方"
            else -> "当前"
        }
}
