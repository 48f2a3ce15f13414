/*
 * Maps a blind-box receipt custom message between a fastjson JSONObject and the public mutable
 * fields below. An incoming message goes through parseData, which copies each known key into its
 * field, and an outgoing one is built by packData from the current field values. The two
 * directions are not symmetric: packData writes 18 of the 27 keys parseData reads. A parsed
 * attachment that is packed again therefore drops family_id, room_id, target_user_id,
 * family_position, short_title, elves_info, is_random_gift, random_gift_content and announce_Type.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

/**
 * 接受盲盒时用到的自定义消息附件
 **/
class ReceivedBlindGiftAttachment(action: String) : CustomAttachment(action) {
    /**
     * 标题
     */
    var title: String? = null

    /**
     * 内容
     */
    var content: String? = null

    /**
     * 描述
     */
    var tips: String? = null

    /**
     * 新描述
     */
    var new_tips: String? = null

    /**
     * 头像
     */
    var avatarUrl: String? = null

    /**
     * 弹窗标题
     */
    var popTitle: String? = null

    /**
     * 弹窗内容
     */
    var popContent: String? = null

    /**
     * 礼物信息（JSON 字符串）
     */
    var giftInfoJsonStr: String? = null
    /**
     * Set only when the payload contains family_id, and packData never writes it back.
     */
    var family_id: String? = null

    /**
     * 房间id
     */
    var room_id: String? = null

    /**
     * 收礼人ID
     */
    var target_user_id: String? = null
    /**
     * Set only when family_position is present, and left out by packData.
     */
    var family_position: String? = null

    /***
     * 打开盲盒后显示礼物价值的文案
     */
    var open_gift_value_tips: String? = null

    /**
     * 是否显示盲盒已收集
     */
    var show_blind_collected = false
    /**
     * Unlike the other family fields, this one is written back by packData.
     */
    var family_team_id: String? = null

    /**
     * 礼物列表
     */
    var accpGiftList: String? = null

    /**
     * 优惠
     */
    var discount = 0

    /**
     * 短标题
     */
    var shortTitle: String? = null

    /**
     * 随机数量
     */
    var randomCount = 0

    /**
     * 收集系列文案
     */
    var collectionSeriesText: String? = null

    /**
     * 是否祥云盲盒
     * true 是
     * false 否
     */
    var xyPelnoVel = false

    /**
     * 精灵数据
     */
    var elvesInfo: String? = null

    /**
     * 是否是随机礼物测试
     */
    var isRandomGiftTest: Boolean? = null

    /**
     * 公告类型
     */
    var announceType: Int = 0

    /**
     * 礼物的价值
     */
    var price: Int = 0

    /**
     * 是否是随机礼物
     */
    var isRandomGift: Boolean? = null

    /**
     * 随机礼物文案
     */
    var randomGiftContent: String? = null

    /**
     * Copies payload keys into fields. Guarded keys keep the field's current value or default when
     * absent, while unguarded keys always overwrite it.
     */
    override fun parseData(data: JSONObject) {
        // This read and the next few have no containsKey guard, so fastjson's getString yields
        // null for a missing key and clears any earlier value.
        title = data.getString(KEY_TITLE)
        content = data.getString(KEY_CONTENT)
        tips = data.getString(KEY_TIPS)
        // Guarded, so a message without new_tips leaves new_tips at its previous value instead of
        // resetting it to null.
        if (data.containsKey(KEY_NEW_TIPS)) {
            new_tips = data.getString(KEY_NEW_TIPS)
        }
        avatarUrl = data.getString(KEY_AVATARURL)
        popTitle = data.getString(KEY_POPTITLE)
        popContent = data.getString(KEY_POPCONTENT)
        if (data.containsKey(KEY_FAMILY_ID)) {
            family_id = data.getString(KEY_FAMILY_ID)
        }
        if (data.containsKey(KEY_ROOM_ID)) {
            room_id = data.getString(KEY_ROOM_ID)
        }
        // Unguarded like title, so a missing target_user_id overwrites the field with null.
        target_user_id = data.getString(KEY_TARGET_USER_ID)
        if (data.containsKey(KEY_FAMILY_POSITION)) {
            family_position = data.getString(KEY_FAMILY_POSITION)
        }
        if (data.containsKey(KEY_OPEN_GIFT_VALUE_TIPS)) {
            open_gift_value_tips = data.getString(KEY_OPEN_GIFT_VALUE_TIPS)
        }
        if (data.containsKey(KEY_SHOW_BLIND_COLLECTED)) {
            // getBooleanValue turns a present but null value into false.
            show_blind_collected = data.getBooleanValue(KEY_SHOW_BLIND_COLLECTED)
        }
        if (data.containsKey(KEY_FAMILY_TEAM_ID)) {
            family_team_id = data.getString(KEY_FAMILY_TEAM_ID)
        }
        if (data.containsKey(KEY_ACCP_GIFT_LIST)) {
            accpGiftList = data.getString(KEY_ACCP_GIFT_LIST)
        }
        if (data.containsKey(KEY_GIFT_INFO)) {
            giftInfoJsonStr = data.getString(KEY_GIFT_INFO)
        }
        if (data.containsKey(KEY_DISCOUNT)) {
            // getIntValue yields 0 for a null value, which is the same as the field's default.
            discount = data.getIntValue(KEY_DISCOUNT)
        }
        if (data.containsKey(KEY_RANDOM_COUNT)) {
            randomCount = data.getIntValue(KEY_RANDOM_COUNT)
        }
        if (data.containsKey(KEY_COLLECTION_SERIES_TEXT)) {
            collectionSeriesText = data.getString(KEY_COLLECTION_SERIES_TEXT)
        }
        if (data.containsKey(KEY_XY_BLIND_BOX)) {
            xyPelnoVel = data.getBooleanValue(KEY_XY_BLIND_BOX)
        }
        if (data.containsKey(KEY_SHORT_TITLE)) {
            shortTitle = data.getString(KEY_SHORT_TITLE)
        }
        if (data.containsKey(KEY_ELVES_INFO)) {
            elvesInfo = data.getString(KEY_ELVES_INFO)
        }
        if (data.containsKey(KEY_IS_RANDOM_GIFT_TEST)) {
            // Since getBooleanValue is used, a key that is present but null gives false here, not
            // null.
            isRandomGiftTest = data.getBooleanValue(KEY_IS_RANDOM_GIFT_TEST)
        }
        if (data.containsKey(KEY_PRICE)) {
            price = data.getIntValue(KEY_PRICE)
        }
        if (data.containsKey(KEY_IS_RANDOM_GIFT)) {
            // Here getBoolean returns a nullable Boolean, so isRandomGift stays null when the key
            // is present with a null value. This differs from isRandomGiftTest above.
            isRandomGift = data.getBoolean(KEY_IS_RANDOM_GIFT)
        }
        if (data.containsKey(KEY_RANDOM_GIFT_CONTENT)) {
            randomGiftContent = data.getString(KEY_RANDOM_GIFT_CONTENT)
        }
        if (data.containsKey(KEY_ANNOUNCE_TYPE)) {
            // Read under the key "announce_Type", whose capital T must match the sender exactly.
            announceType = data.getIntValue(KEY_ANNOUNCE_TYPE)
        }
    }

    /**
     * Builds a new JSONObject on every call, and null fields are still put under their keys.
     * Fields absent from this list, such as room_id and shortTitle, are never sent.
     */
    override fun packData(): JSONObject {
        // The name is backquoted because object is a Kotlin keyword.
        val `object` = JSONObject()
        `object`[KEY_TITLE] = title
        `object`[KEY_CONTENT] = content
        `object`[KEY_TIPS] = tips
        `object`[KEY_NEW_TIPS] = new_tips
        `object`[KEY_AVATARURL] = avatarUrl
        `object`[KEY_POPTITLE] = popTitle
        `object`[KEY_POPCONTENT] = popContent
        `object`[KEY_OPEN_GIFT_VALUE_TIPS] = open_gift_value_tips
        // Booleans and ints are written as they stand, so the defaults false and 0 are sent even
        // when they were never set.
        `object`[KEY_SHOW_BLIND_COLLECTED] = show_blind_collected
        `object`[KEY_FAMILY_TEAM_ID] = family_team_id
        `object`[KEY_ACCP_GIFT_LIST] = accpGiftList
        `object`[KEY_GIFT_INFO] = giftInfoJsonStr
        `object`[KEY_DISCOUNT] = discount
        `object`[KEY_RANDOM_COUNT] = randomCount
        `object`[KEY_COLLECTION_SERIES_TEXT] = collectionSeriesText
        `object`[KEY_XY_BLIND_BOX] = xyPelnoVel
        `object`[KEY_IS_RANDOM_GIFT_TEST] = isRandomGiftTest
        `object`[KEY_PRICE] = price
        return `object`
    }

    /**
     * The KEY constants are the wire names used by both parseData and packData, and any rename
     * changes the message format.
     */
    companion object {
        //接受盲盒时的自定义消息
        const val ACTION_RCV_CP_BLIND_BOX = "RCV_CP_BLIND_BOX"
        private const val KEY_TITLE = "title"
        private const val KEY_CONTENT = "content"
        private const val KEY_TIPS = "tips"
        private const val KEY_NEW_TIPS = "new_tips"
        private const val KEY_AVATARURL = "avatar_url"
        private const val KEY_POPTITLE = "pop_title"
        private const val KEY_POPCONTENT = "pop_content"
        private const val KEY_FAMILY_ID = "family_id"
        private const val KEY_ROOM_ID = "room_id"
        private const val KEY_TARGET_USER_ID = "target_user_id"
        private const val KEY_FAMILY_POSITION = "family_position"
        private const val KEY_OPEN_GIFT_VALUE_TIPS = "open_gift_value_tips"
        private const val KEY_SHOW_BLIND_COLLECTED = "show_blind_collected"
        private const val KEY_FAMILY_TEAM_ID = "family_team_id"
        /**
         * The field accpGiftList travels under the key gift_list, not under its own name.
         */
        private const val KEY_ACCP_GIFT_LIST = "gift_list"
        private const val KEY_GIFT_INFO = "gift_info"
        private const val KEY_DISCOUNT = "discount"
        private const val KEY_RANDOM_COUNT = "random_count"
        private const val KEY_COLLECTION_SERIES_TEXT = "collection_series_text"
        /**
         * The xyPelnoVel flag travels under xy_blind_box.
         */
        private const val KEY_XY_BLIND_BOX = "xy_blind_box"
        private const val KEY_SHORT_TITLE = "short_title"
        private const val KEY_ELVES_INFO = "elves_info"
        private const val KEY_IS_RANDOM_GIFT_TEST = "is_random_gift_test"
        private const val KEY_PRICE = "price"
        private const val KEY_IS_RANDOM_GIFT = "is_random_gift"
        private const val KEY_RANDOM_GIFT_CONTENT = "random_gift_content"
        /**
         * Mixed case, unlike every other key here.
         */
        private const val KEY_ANNOUNCE_TYPE = "announce_Type"
    }
}
