/*
 * Carries a family battle invite popup that arrives in an IM message. parseChildData fills every
 * field from the JSON payload, including a nested Family for the red side and one for the blue
 * side. toPopup then copies the fields into a NormalGamePkInvitePopup. Call parseChildData first,
 * because until then each field keeps its default.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.system

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.porostwo.business.zalvenia.model.NormalGamePkInvitePopup
import com.google.gson.annotations.SerializedName

class NormalGamePkInviteAttachment: JQIMMsgAttachmentV2() {
    @SerializedName(value="popup_id")
    var popupId: String? = null

    @SerializedName(value="battle_id")
    var battleId: String? = null

    @SerializedName(value="room_id")
    var roomId: String? = null

    @SerializedName(value="created_at")
    var createdAt: Long = 0

    @SerializedName(value="expire_at")
    var expireAt: Long = 0

    /**
     * Stays 300 unless parseChildData reads a positive value, so a missing, zero or negative
     * "valid_seconds" also gives 300.
     */
    @SerializedName(value="valid_seconds")
    var validSeconds: Int = 300

    var title: String? = null

    var subtitle: String? = null

    @SerializedName(value="button_text")
    var buttonText: String? = null

    @SerializedName(value="cancel_text")
    var cancelText: String? = null

    @SerializedName(value="red_family")
    var redFamily: Family? = null

    @SerializedName(value="blue_family")
    var blueFamily: Family? = null

    override fun parseChildData(data: JSONObject) {
        popupId = data.getString("popup_id")
        battleId = data.getString("battle_id")
        roomId = data.getString("room_id")
        createdAt = data.getLongValue("created_at")
        expireAt = data.getLongValue("expire_at")
        val valid = data.getIntValue("valid_seconds")
        // getIntValue returns 0 for a missing key. So an absent field gives valid = 0 and
        // validSeconds = 300, while 120 stays 120.
        validSeconds = if (valid > 0) valid else 300
        title = data.getString("title")
        subtitle = data.getString("subtitle")
        buttonText = data.getString("button_text")
        cancelText = data.getString("cancel_text")
        // getJSONObject returns null for a missing key and fromJson then returns null, so a
        // missing side does not fail the parse.
        redFamily = Family.fromJson(data.getJSONObject("red_family"))
        blueFamily = Family.fromJson(data.getJSONObject("blue_family"))
    }

    /**
     * Safe calls keep a null side null in the popup instead of throwing.
     */
    fun toPopup(): NormalGamePkInvitePopup {
        return NormalGamePkInvitePopup(
            popupId = popupId,
            battleId = battleId,
            roomId = roomId,
            createdAt = createdAt,
            expireAt = expireAt,
            validSeconds = validSeconds,
            title = title,
            subtitle = subtitle,
            buttonText = buttonText,
            cancelText = cancelText,
            redFamily = redFamily?.toFamily(),
            blueFamily = blueFamily?.toFamily(),
        )
    }

    /**
     * One side of the battle as sent on the wire. fromJson builds it from a nested object, and
     * toFamily maps it field for field onto the popup's Family type.
     */
    class Family {
        @SerializedName(value="family_id")
        var familyId: String? = null

        @SerializedName(value="family_name")
        var familyName: String? = null

        @SerializedName(value="family_icon")
        var familyIcon: String? = null

        var score: Int = 0

        @SerializedName(value="win_streak")
        var winStreak: Int = 0

        @SerializedName(value="side_label")
        var sideLabel: String? = null

        var tag: String? = null

        fun toFamily(): NormalGamePkInvitePopup.Family {
            return NormalGamePkInvitePopup.Family(
                familyId = familyId,
                familyName = familyName,
                familyIcon = familyIcon,
                score = score,
                winStreak = winStreak,
                sideLabel = sideLabel,
                tag = tag,
            )
        }

        companion object {
            /**
             * Returns null for a null object. Otherwise missing strings stay null, and a missing
             * score or win_streak becomes 0.
             */
            fun fromJson(obj: JSONObject?): Family? {
                if (obj == null) return null
                return Family().apply {
                    familyId = obj.getString("family_id")
                    familyName = obj.getString("family_name")
                    familyIcon = obj.getString("family_icon")
                    score = obj.getIntValue("score")
                    winStreak = obj.getIntValue("win_streak")
                    sideLabel = obj.getString("side_label")
                    tag = obj.getString("tag")
                }
            }
        }
    }
}
