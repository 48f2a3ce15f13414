package com.lannevel.porostwo.business.zalvenia.rtcim

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as o000OO_2

@Keep
data class ZalveNiaSignal(
    @o000OO_2("scene")
    val scene: String? = null,

    @o000OO_2("protocol_version")
    val protocolVersion: Int? = null,

    @o000OO_2("event")
    val event: String? = null,

    @o000OO_2("room_id")
    val roomId: String? = null,

    @o000OO_2("revision")
    val revision: Long? = null,

    @o000OO_2("ts")
    val ts: Long? = null,

    @o000OO_2("payload")
    val payload: ZalveNiaSignalPayload? = null
) {
    /**
     * A null payload or null scopes give an empty set, and duplicate scopes collapse into one.
     */
    fun scopes(): Set<String> = payload?.scopes?.toSet() ?: emptySet()

    /**
     * Two null room ids also count as a match, but a blank event never matches.
     */
    fun matches(roomId: String?): Boolean =
        scene == SCENE && this.roomId == roomId && !event.isNullOrBlank()

    companion object {
        const val SCENE = "normal_game_room"
    }
}
