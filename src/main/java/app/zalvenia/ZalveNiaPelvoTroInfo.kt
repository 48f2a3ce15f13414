/*
 * Models a deserialized snapshot whose annotated fields accept both snake_case and camelCase keys
 * through Gson alternates. Nullable flags and status values are turned into derived read-only
 * properties. A stage comes from status plus status code, and the playing and ended checks are
 * built on it. A gift cutoff time is compared with the current clock, and a room identifier falls
 * back from one id to another. The permission getters treat a null flag as false.
 */
package app.zalvenia

import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaPelvoTroResultDialog
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaPelvoTroStage
import com.google.gson.annotations.SerializedName

data class ZalveNiaPelvoTroInfo(
    @SerializedName(value = "battle_id", alternate = ["battleId"])
    val battleId: String? = null,
    @SerializedName(value = "game_room_id", alternate = ["gameRoomId"])
    val gameRoomId: String? = null,
    val revision: Long? = null,
    @SerializedName(value = "gift_cutoff_at", alternate = ["giftCutoffAt"])
    val giftCutoffAt: String? = null,
    @SerializedName(value = "gift_cutoff_at_ms", alternate = ["giftCutoffAtMs"])
    val giftCutoffAtMs: Long? = null,
    val status: String? = null,
    @SerializedName(value = "status_code", alternate = ["statusCode"])
    val statusCode: Int? = null,
    @SerializedName(value = "is_full", alternate = ["isFull"])
    val isFull: Boolean? = null,
    @SerializedName(value = "can_start", alternate = ["canStart"])
    val canStart: Boolean? = null,
    @SerializedName(value = "can_signup", alternate = ["canSignup"])
    val canSignup: Boolean? = null,
    @SerializedName(value = "can_next", alternate = ["canNext"])
    val canNext: Boolean? = null,
    val teams: List<PelvoTroTeam> = emptyList(),
    @SerializedName(value = "signup_requests", alternate = ["signupRequests"])
    val signupRequests: List<PelvoTroSignupRequest> = emptyList(),
    @SerializedName(value = "my_signup", alternate = ["mySignup"])
    val mySignup: PelvoTroSignup? = null,
    @SerializedName(value = "background", alternate = ["backgrounds"])
    val backgrounds: PelvoTroBackgrounds? = null,
    @SerializedName(value = "result_dialog", alternate = ["resultDialog"])
    val resultDialog: ZalveNiaPelvoTroResultDialog? = null,
    @SerializedName(value = "match_summon", alternate = ["matchSummon"])
    val matchSummon: ZalveNiaPelvoTroMatchSummon? = null
) {
    // Recomputed on every read from status and statusCode, so isPlaying, isFinished, isSettled and
    // isEnded always follow the current values.
    val stage: ZalveNiaPelvoTroStage
        get() = status.toPelvoTroStage(statusCode)

    // Takes the first team in list order whose isRed is set, or null for an empty list or no
    // match.
    val firstNextTeam: PelvoTroTeam?
        get() = teams.firstOrNull { it.isRed }

    // Same search as above but on isBlue, so both can return null independently.
    val firstJoinableTeam: PelvoTroTeam?
        get() = teams.firstOrNull { it.isBlue }

    // Prefers the millisecond value and falls back to the textual timestamp.
    val giftCutoffMillis: Long?
        get() = giftCutoffAtMs.normalizeTimestamp() ?: giftCutoffAt.parseTimestamp()

    // A null or blank gameRoomId falls back to battleId; if both are null or blank the result is
    // null.
    val roomOrBattleId: String?
        get() = gameRoomId.takeIf { !it.isNullOrBlank() } ?: battleId.takeIf { !it.isNullOrBlank() }

    val isPlaying: Boolean
        get() = stage == ZalveNiaPelvoTroStage.PLAYING

    val isFinished: Boolean
        get() = stage == ZalveNiaPelvoTroStage.FINISHED

    val isSettled: Boolean
        get() = stage == ZalveNiaPelvoTroStage.SETTLED

    val isEnded: Boolean
        get() = isFinished || isSettled

    // A null cutoff gives false, and the exact cutoff millisecond already counts as passed.
    val isGiftCutoffPassed: Boolean
        get() = giftCutoffMillis?.let { System.currentTimeMillis() >= it } == true

    val isResultDialogVisible: Boolean
        get() = resultDialog?.isVisible == true

    // Only an explicit true passes, so a missing flag means not allowed.
    fun isSignupAllowed(): Boolean = canSignup == true

    fun isStartAllowed(): Boolean = canStart == true

    fun canGoNext(): Boolean = canNext == true

    // Returns the own signup only if it qualifies and lies on the same side as the given one.
    fun getMySignupForSide(side: String?): PelvoTroSignup? {
        val signup = mySignup ?: return null
        // Both flags must agree for the two sides, so a side matching neither keyword list still
        // matches a signup that also matches neither.
        val wantsRed = side.containsAnyIgnoreCase("red", "left", "1")
        val wantsBlue = side.containsAnyIgnoreCase("blue", "right", "2")
        val signupRed = signup.side.containsAnyIgnoreCase("red", "left", "1")
        val signupBlue = signup.side.containsAnyIgnoreCase("blue", "right", "2")
        // A signup that is not cancellable is dropped even when the sides agree.
        return if (signup.isCancellable && wantsRed == signupRed && wantsBlue == signupBlue) {
            signup
        } else {
            null
        }
    }
}
