/*
 * Represents one chat message read by Gson, carrying sender details, an optional receiver, gift
 * box and battle unit, and a type string. isGiftSummon classifies the message by that type, and
 * buildKey joins its identifying fields into one pipe-separated string.
 */
package app.zalvenia

import com.lannevel.porostwo.bean.AvatarFrameInfo
import com.lannevel.porostwo.bean.RankTitleInfo
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaMessageBattleUnit
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaMessageGiftBox
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaMessageStyle
import com.lannevel.porostwo.business.zalvenia.model.ZalveNiaMessageUser

import com.google.gson.annotations.SerializedName

/**
 * Some fields accept several JSON keys; messageType is read from "message_type", "messageType" or
 * "type", and stays "text" when none is present.
 */
data class ZalveNiaChatMessage(
    @SerializedName(value = "message_id", alternate = ["messageId"])
    val messageId: String? = null,
    @SerializedName(value = "order_id", alternate = ["orderId"])
    val orderId: String? = null,
    val num: Int = 1,
    val userId: String? = null,
    val sender: String = "",
    val content: String = "",
    val avatarUrl: String? = null,
    val gender: String? = null,
    val avatarFrameInfo: AvatarFrameInfo? = null,
    val rankTitleInfo: RankTitleInfo? = null,
    val partyMedalListJson: String? = null,
    @SerializedName(value = "message_type", alternate = ["messageType", "type"])
    val messageType: String = "text",
    val receiver: ZalveNiaMessageUser? = null,
    @SerializedName(value = "gift_box", alternate = ["giftBox"])
    val giftBox: ZalveNiaMessageGiftBox? = null,
    @SerializedName(value = "battle_unit", alternate = ["battleUnit", "unit"])
    val battleUnit: ZalveNiaMessageBattleUnit? = null,
    val style: ZalveNiaMessageStyle? = null
){
    companion object

    /**
     * True only for the exact, case-sensitive type "gift_summon".
     */
    val isGiftSummon: Boolean
        get() = messageType == "gift_summon"

    /**
     * num and display fields such as avatar, gender and style are left out, so messages differing
     * only in those share a key.
     */
    fun buildKey(): String {
        // Nulls become empty strings, so a missing id and an empty id give the same key; for
        // example type "text", messageId "m1", sender "A", content "hi" and all else null give
        // "text|m1|||A||||||hi".
        return listOf(
            messageType,
            messageId.orEmpty(),
            orderId.orEmpty(),
            userId.orEmpty(),
            sender,
            receiver?.userId.orEmpty(),
            giftBox?.boxId?.toString().orEmpty(),
            battleUnit?.unitTypeId.orEmpty(),
            battleUnit?.count?.toString().orEmpty(),
            battleUnit?.unitCount?.toString().orEmpty(),
            content
        ).joinToString(separator = "|")
    }
}
