/*
 * Gson model of a Normal Game Room signal; ZalveNiaSignalAttachment.toSignal builds one from an IM
 * attachment.
 */
package com.lannevel.porostwo.business.zalvenia.rtcim

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ZalveNiaSignal(
    @SerializedName("scene")
    val scene: String? = null,

    @SerializedName("protocol_version")
    val protocolVersion: Int? = null,

    @SerializedName("event")
    val event: String? = null,

    @SerializedName("room_id")
    val roomId: String? = null,

    @SerializedName("revision")
    val revision: Long? = null,

    @SerializedName("ts")
    val ts: Long? = null,

    @SerializedName("payload")
    val payload: ZalveNiaSignalPayload? = null
) {
    /**
     * Duplicate scopes collapse, and a missing payload or scope list gives an empty set.
     */
    fun scopes(): Set<String> = payload?.scopes?.toSet() ?: emptySet()

    /**
     * A null roomId matches a signal whose roomId is also null; event must be non-blank.
     */
    fun matches(roomId: String?): Boolean =
        scene == SCENE && this.roomId == roomId && !event.isNullOrBlank()

    companion object {
        const val SCENE = "normal_game_room"
    }
}
