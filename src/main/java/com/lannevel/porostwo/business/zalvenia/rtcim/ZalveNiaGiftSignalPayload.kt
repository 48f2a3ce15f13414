/*
 * Decodes a gift signal that can also carry a battle unit and a style, then turns it into a
 * ZalveNiaChatMessage. The sender's id, nickname and avatar are flattened into the message. The
 * receiver, gift box, battle unit and style pass through unchanged. supportSide and supportTeamId
 * are decoded but never copied into the message.
 */
package com.lannevel.porostwo.business.zalvenia.rtcim

import androidx.annotation.Keep

import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaMessageBattleUnit
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaMessageGiftBox
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaMessageStyle
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaMessageUser

import app.zalvenia.ZalveNiaChatMessage

import com.google.gson.annotations.SerializedName

/**
 * Like the float payload, each field accepts several JSON key spellings; for example, "type" or
 * "message_type" both fill messageType. A missing num stays 1 because every parameter has a
 * default.
 */
@Keep
data class ZalveNiaGiftSignalPayload(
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
    val giftBox: ZalveNiaMessageGiftBox? = null,
    @SerializedName(value = "battle_unit", alternate = ["battleUnit", "unit"])
    val battleUnit: ZalveNiaMessageBattleUnit? = null,
    val style: ZalveNiaMessageStyle? = null
) {
    // Returns null without a sender; a blank message type falls back to "gift_summon".
    fun toChatMessage(): ZalveNiaChatMessage? {
        // For example, a sender with a null nickname and a messageType of "  " yields sender ""
        // and type "gift_summon". userId and avatarUrl are copied as given, so they may still be
        // null.
        val senderValue = sender ?: return null
        // A null nickname becomes an empty name rather than null.
        return ZalveNiaChatMessage(
            messageId = messageId,
            orderId = orderId,
            num = num,
            userId = senderValue.userId,
            sender = senderValue.nickName.orEmpty(),
            avatarUrl = senderValue.avatarUrl,
            messageType = messageType.takeUnless { it.isNullOrBlank() } ?: "gift_summon",
            receiver = receiver,
            giftBox = giftBox,
            battleUnit = battleUnit,
            style = style
        )
    }
}
