/*
 * Carries the texts, gift list, single gift, counters and flags for a blind gift. Instances are
 * built in one of two ways: from snake_case JSON keys through the Gson annotations, or from a
 * received chat attachment through the companion factory. Because every parameter has a default,
 * the JVM also gets a no-argument constructor. A Gson-built instance therefore starts from the
 * declared defaults, and any key missing from the JSON keeps its default.
 */
package com.lannevel.porostwo.bean

import com.lannevel.im.kit.custom.ReceivedCFBlindGiftAttachment
import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName
import app.utils.GsonUtils

/**
 * Every property has a default, so a bare constructor call gives nulls, false and zeros.
 * xyPelnoVel is the only mutable property and may be null.
 */
data class BlindGiftBean(
    val title: String? = null,
    @SerializedName("short_title")

    val shortTitle: String? = null,
    val content: String? = null,
    val tips: String? = null,
    @SerializedName("new_tips")
    val newTips: String? = null,
    @SerializedName("avatar_url")
    val avatarUrl: String? = null,
    @SerializedName("pop_title")
    val popTitle: String? = null,
    @SerializedName("pop_content")
    val popContent: String? = null,
    @SerializedName("open_gift_value_tips")
    val openGiftValueTips: String? = null,
    @SerializedName("show_blind_collected")
    val showBlindCollected: Boolean = false,
    @SerializedName("gift_list")
    val giftList: List<GiftItem>? = null,
    @SerializedName("target_user_id")
    val targetUserId: String? = null,
    @SerializedName("gift_info")
    val giftInfo: GiftItem? = null,
    val discount: Int = 0,
    @SerializedName("random_count")
    val randomCount: Int = 0,
    @SerializedName("box_gift_id")
    val boxGiftId: Int = 0,
    @SerializedName("collection_series_text")
    val collectionSeriesText: String? = null,
    @SerializedName("xy_blind_box")
    var xyPelnoVel: Boolean? = false
) :BaseBean(){
    /**
     * The factory passes all eighteen arguments by position in constructor order. Reordering the
     * constructor parameters would silently move values between slots of the same type, such as
     * the many string fields. The gift list is the eleventh argument and comes from the caller
     * rather than the attachment. The gift info is parsed from JSON, not copied. A null
     * box_gift_id becomes 0, so the result matches the non-null default. What a blank or malformed
     * gift info string yields is up to GsonUtils.fromJson.
     */
    companion object {
        // Builds the bean from a received blind gift attachment; gift info arrives as a JSON string
        fun getInstance(attachment: ReceivedCFBlindGiftAttachment, giftList: List<GiftItem>?) =
            BlindGiftBean(
                attachment.title,
                attachment.shortTitle,
                attachment.content,
                attachment.tips,
                attachment.new_tips,
                attachment.avatarUrl,
                attachment.popTitle,
                attachment.popContent,
                attachment.open_gift_value_tips,
                attachment.show_blind_collected,
                giftList,
                attachment.target_user_id,
                GsonUtils.fromJson(attachment.giftInfoJsonStr,GiftItem::class.java),
                attachment.discount,
                attachment.randomCount,
                attachment.box_gift_id?:0,
                attachment.collectionSeriesText,
                attachment.xyPelnoVel
            )
    }
}
