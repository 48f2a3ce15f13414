/*
 * Gson model of the user's own signup, where each multiword field accepts either a snake_case or a
 * camelCase key. The derived flags read only the type string. Cancellability needs both the
 * canCancel flag and a pending or confirmed type.
 */
package app.zalvenia

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter defaults to null, so any key missing from the JSON leaves that
 * property null.
 */
data class PelvoTroSignup(
    val type: String? = null,
    @SerializedName(value = "can_cancel", alternate = ["canCancel"])
    val canCancel: Boolean? = null,
    val side: String? = null,
    @SerializedName(value = "team_id", alternate = ["teamId"])
    val teamId: String? = null,
    @SerializedName(value = "family_id", alternate = ["familyId"])
    val familyId: String? = null,
    @SerializedName(value = "family_name", alternate = ["familyName"])
    val familyName: String? = null,
    @SerializedName(value = "family_icon", alternate = ["familyIcon"])
    val familyIcon: String? = null,
    @SerializedName(value = "request_id", alternate = ["requestId"])
    val requestId: String? = null,
    @SerializedName(value = "status_text", alternate = ["statusText"])
    val statusText: String? = null,
    @SerializedName(value = "action_text", alternate = ["actionText"])
    val actionText: String? = null,
) {
    /**
     * The comparison is exact and case-sensitive, so a null or any other type makes both isPending
     * and isConfirmed false.
     */
    val isPending: Boolean
        get() = type == "pending"

    val isConfirmed: Boolean
        get() = type == "confirmed"

    /**
     * A null canCancel counts as false. For example, canCancel true with a null type still yields
     * false.
     */
    val isCancellable: Boolean
        get() = canCancel == true && (isPending || isConfirmed)

    // Server-provided text wins unless blank; otherwise derived from the signup state.
    val statusLabel: String
        get() = statusText?.takeIf(String::isNotBlank) ?: if (isPending) "待主持人确认" else "已报名"
}
