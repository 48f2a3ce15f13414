/*
 * Holds the data for one blind-gift notice. It is filled in one of two ways: Gson maps snake_case
 * JSON keys onto the fields through @SerializedName, or setData copies the values from a received
 * IM attachment. The gift list, the single gift and the elves info arrive in the attachment as
 * JSON strings and are parsed into objects here.
 */
package com.lannevel.porostwo.bean

import com.blankj.utilcode.util.GsonUtils
import com.lannevel.im.kit.custom.ReceivedBlindGiftAttachment
import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * Text fields default to null, while the ID-like fields default to an empty string and the gift
 * list to an empty mutable list.
 */
data class CpBlindGiftInfo(
    var roomId: String? = "",
    @SerializedName("family_id")
    var familyId: String? = "",
    @SerializedName("target_user_id")
    var targetUserId: String? = "",
    @SerializedName("family_position")
    var familyPosition: String? = "",
    @SerializedName("family_team_id")
    var familyTeamId: String? = "",
    @SerializedName("short_title")
    var shortTitle: String? = null,
    var title: String? = null,
    var content: String? = null,
    var tips: String? = null,
    @SerializedName("new_tips")
    var newTips: String? = null,
    @SerializedName("avatar_url")
    var avatarUrl: String? = null,
    @SerializedName("pop_title")
    var popTitle: String? = null,
    @SerializedName("pop_content")
    var popContent: String? = null,
    @SerializedName("open_gift_value_tips")
    var openGifValueTips: String? = null,
    @SerializedName("show_blind_collected")
    var showBlindCollected: Boolean = false,
    @SerializedName("gift_list")
    var accpGiftList: MutableList<GiftItem> = mutableListOf(),

    var fromSendGiftDialog: Boolean = false,
    var imRoomId: String? = "",
    @SerializedName("gift_info")
    var giftInfo: GiftItem? = null,
    var discount: Int = 0,
    @SerializedName("random_count")
    var randomCount: Int = 0,
    @SerializedName("collection_series_text")
    var collectionSeriesText: String? = null,
    @SerializedName("xy_blind_box")
    var xyPelnoVel: Boolean? = false,
    @SerializedName("elves_info")
    var elvesInfo: ElvesInfo? = null,
    @SerializedName("is_random_gift_test")
    var isRandomGiftTest: Boolean? = null,
    @SerializedName("is_random_gift")
    var isRandomGift: Boolean? = null,
    @SerializedName("random_gift_content")
    var randomGiftContent: String? = null,

    var price: Int = 0,
    @SerializedName("announce_type")
    var announceType: Int = 0
) : BaseBean() {

    // Overwrites every field except fromSendGiftDialog, so values from an earlier call do not
    // survive. With a null attachment, the nullable fields become null, even those that default to
    // an empty string. The Int and most Boolean fields fall back to 0 or false.
    fun setData(attachment: ReceivedBlindGiftAttachment?, imRoomId: String? = "") {
        this.roomId = attachment?.room_id
        this.familyId = attachment?.family_id
        this.targetUserId = attachment?.target_user_id
        this.familyPosition = attachment?.family_position
        this.familyTeamId = attachment?.family_team_id
        this.title = attachment?.title
        this.content = attachment?.content
        this.tips = attachment?.tips
        this.newTips = attachment?.new_tips
        this.avatarUrl = attachment?.avatarUrl
        this.popTitle = attachment?.popTitle
        this.popContent = attachment?.popContent
        this.openGifValueTips = attachment?.open_gift_value_tips
        this.showBlindCollected = attachment?.show_blind_collected ?: false
        // The attachment carries the list as a JSON string, which is parsed with a GiftItem list
        // type. A null result is replaced by an empty list, so the field stays non-null.
        this.accpGiftList = GsonUtils.fromJson<MutableList<GiftItem>>(attachment?.accpGiftList, GsonUtils.getListType(GiftItem::class.java)) ?: mutableListOf()
        this.shortTitle = attachment?.shortTitle
        this.imRoomId = imRoomId
        giftInfo =
            GsonUtils.fromJson(attachment?.giftInfoJsonStr, GiftItem::class.java)
        randomCount = attachment?.randomCount ?: 0
        discount = attachment?.discount ?: 0
        collectionSeriesText = attachment?.collectionSeriesText
        // A missing value becomes false here, while isRandomGiftTest and isRandomGift below keep
        // null when absent.
        xyPelnoVel = attachment?.xyPelnoVel ?: false
        // Parsed the same way as giftInfo and also left null when parsing yields nothing.
        elvesInfo = GsonUtils.fromJson(attachment?.elvesInfo, ElvesInfo::class.java)
        this.isRandomGiftTest = attachment?.isRandomGiftTest
        this.price = attachment?.price ?: 0
        this.isRandomGift = attachment?.isRandomGift
        this.randomGiftContent = attachment?.randomGiftContent
        this.announceType = attachment?.announceType ?: 0
    }
}
