/*
 * Describes one side of a team match as Gson reads it from JSON under snake_case or camelCase
 * keys. The computed properties turn the nullable raw fields into flags and display text, so
 * callers need no null checks.
 */
package app.zalvenia

import com.google.gson.annotations.SerializedName

data class PelvoTroTeam(
    val side: String? = null,
    @SerializedName(value = "team_id", alternate = ["teamId"])
    val teamId: String? = null,
    val signed: Boolean? = null,
    @SerializedName(value = "family_id", alternate = ["familyId"])
    val familyId: String? = null,
    @SerializedName(value = "family_name", alternate = ["familyName"])
    val familyName: String? = null,
    @SerializedName(value = "family_icon", alternate = ["familyIcon"])
    val familyIcon: String? = null,
    val score: Int? = null,
    @SerializedName(value = "win_streak", alternate = ["winStreak"])
    val winStreak: Int? = null,
    @SerializedName(value = "week_rank", alternate = ["weekRank"])
    val weekRank: Int? = null,
    @SerializedName(value = "applicant_user_id", alternate = ["applicantUserId"])
    val applicantUserId: String? = null,
    @SerializedName(value = "applicant_user", alternate = ["applicantUser"])
    val applicantUser: RoomUser? = null,
    @SerializedName(value = "placeholder_text", alternate = ["placeholderText"])
    val placeholderText: String? = null
) {
    /**
     * isRed and isBlue test side separately against different word sets, so nothing here stops
     * both, or neither, from being true.
     */
    val isRed: Boolean get() = side.containsAnyIgnoreCase("red", "left", "1")

    val isBlue: Boolean get() = side.containsAnyIgnoreCase("blue", "right", "2")

    val isSigned: Boolean get() = signed == true

    /**
     * Picks the first non-blank text. For example, familyName "" and placeholderText "X" give "X",
     * and both null give the fixed waiting text.
     */
    val displayName: String
        get() = familyName?.takeIf(String::isNotBlank)
            ?: placeholderText?.takeIf(String::isNotBlank)
            ?: "等待报名"

    /**
     * The signed flag wins over any placeholder. A signed team with a blank familyName still shows
     * its placeholder in displayName but the signed text here.
     */
    val statusText: String
        get() = when {
            isSigned -> "已报名"
            placeholderText?.isNotBlank() == true -> placeholderText.orEmpty()
            else -> "等待报名"
        }
}
