/*
 * Holds one gift event decoded by Gson from a real-time signal, accepting snake_case keys as well
 * as camelCase or shorter alternates, and derives a single string that identifies the event. The
 * payload is immutable, so its key is the same on every call.
 */
package com.lannevel.porostwo.business.zalvenia.rtcim

import androidx.annotation.Keep

import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaMessageGiftBox
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaMessageUser

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Gson can build the object through a no-arg
 * constructor, and num stays 1 when the signal omits it.
 */
@Keep
data class ZalveNiaGiftFloatSignalPayload(
    @SerializedName(value = "message_type", alternate = ["messageType", "type"])
    val messageType: String? = null,
    @SerializedName(value = "message_id", alternate = ["messageId"])
    val messageId: String? = null,
    @SerializedName(value = "order_id", alternate = ["orderId"])
    val orderId: String? = null,
    @SerializedName(value = "support_side", alternate = ["supportSide", "side"])
    val supportSide: String? = null,
    @SerializedName(value = "support_team_id", alternate = ["supportTeamId", "team_id", "teamId"])
    val supportTeamId: Int? = null,
    val num: Int = 1,
    val sender: ZalveNiaMessageUser? = null,
    val receiver: ZalveNiaMessageUser? = null,
    @SerializedName(value = "gift_box", alternate = ["giftBox"])
    val giftBox: ZalveNiaMessageGiftBox? = null
) {
    // Pipe-joined identity of this gift event; missing parts become empty strings.
    fun stableKey(): String {
        // For example, type "gift", no message id, order "o1", side "red", sender "u1", no
        // receiver, box 7 and num 2 give "gift||o1|red|u1||7|2". supportTeamId and nicknames are
        // left out of the key.
        return listOf(
            messageType.orEmpty(),
            messageId.orEmpty(),
            orderId.orEmpty(),
            supportSide.orEmpty(),
            sender?.userId.orEmpty(),
            receiver?.userId.orEmpty(),
            giftBox?.boxId?.toString().orEmpty(),
            num.toString()
        ).joinToString("|")
    }
}
