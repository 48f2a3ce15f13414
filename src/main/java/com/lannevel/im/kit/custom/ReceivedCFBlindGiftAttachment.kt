/*
 * Carries the fields of a received blind-box gift notice and maps them to and from a fastjson
 * JSONObject. packData copies most properties into a new object under snake_case keys. parseData
 * fills them back from such an object: some properties are overwritten every time, and others
 * change only when their key is present. Both methods share the private key constants, so renaming
 * a key in one place keeps the two sides matched. Family id, room id, target user id, box gift id
 * and family position are read by parseData but not written by packData.
 */
package com.lannevel.im.kit.custom

import android.util.Log
import com.alibaba.fastjson.JSONObject

class ReceivedCFBlindGiftAttachment(action: String?) : CustomAttachment(action) {

    companion object {
        const val ACTION_RCV_CF_BLIND_BOX = "SEND_CRONY_GIFT"
    }

    var title: String? = null // title
    var content: String? = null

    var tips: String? = null
    var new_tips: String? = null
    var avatarUrl: String? = null //用户头像
    var popTitle: String? = null //弹框提示
    var popContent: String? = null //弹框提示
    var family_id: String? = null //工会id
    var room_id: String? = null //房间id
    var target_user_id: String? = null //目标用户id
    /**
     * Stays null unless the key is present when parsing, and packData does not write it.
     */
    var box_gift_id: Int? = null
    var family_position: String? = null
    var open_gift_value_tips: String? = null //开出来礼物的价值
    /**
     * Defaults to false, and parseData changes it only when the key exists; getBooleanValue gives
     * false for a null entry.
     */
    var show_blind_collected: Boolean = false
    var family_team_id: String? = null //圈子组标识
    var shortTitle: String? = null
    /**
     * The gift info and gift list are kept as strings; parseData stores whatever getString
     * returns, so a nested object or array arrives as its JSON text.
     */
    var giftInfoJsonStr: String? = null //礼物信息
    var giftListJsonStr: String? = null //礼物列表
    /**
     * Primitive ints defaulting to 0; parseData reads them with getIntValue, which gives 0 for a
     * null entry, so they can never be null.
     */
    var discount: Int = 0 //折扣
    var randomCount: Int = 0
    var collectionSeriesText: String? = null
    /**
     * Packed and parsed under the key xy_blind_box rather than a key matching the property name.
     */
    var xyPelnoVel: Boolean = false
    var isCronyXinwuTest: Boolean = false

    /**
     * Wire key names shared by packData and parseData, one per property.
     */
    private val KEY_TITLE = "title"
    private val KEY_CONTENT = "content"
    private val KEY_TIPS = "tips"
    private val KEY_NEW_TIPS = "new_tips"
    private val KEY_AVATARURL = "avatar_url"
    private val KEY_POPTITLE = "pop_title"
    private val KEY_POPCONTENT = "pop_content"
    private val KEY_FAMILY_ID = "family_id"
    private val KEY_ROOM_ID = "room_id"
    private val KEY_TARGET_USER_ID = "target_user_id"
    private val KEY_BOX_GIFT_ID = "box_gift_id"
    private val KEY_FAMILY_POSITION = "family_position"
    private val KEY_OPEN_GIFT_VALUE_TIPS = "open_gift_value_tips"
    private val KEY_SHOW_BLIND_COLLECTED = "show_blind_collected"
    private val KEY_FAMILY_TEAM_ID = "family_team_id"
    private val KEY_SHORT_TITLE = "short_title"
    private val KEY_GIFT_LIST = "gift_list"
    private val KEY_GIFT_INFO = "gift_info"
    private val KEY_DISCOUNT = "discount"
    private val KEY_RANDOM_COUNT = "random_count"
    private val KEY_COLLECTION_SERIES_TEXT = "collection_series_text"
    private val KEY_XY_BLIND_BOX = "xy_blind_box"
    private val KEY_IS_CRONY_XINWU_TEST = "is_crony_xinwu_test"

    /**
     * Builds a fresh object on each call, so later changes to the properties do not alter an
     * object returned earlier; null properties are put as null entries, which fastjson drops when
     * serializing with default settings.
     */
    override fun packData(): JSONObject {
        val data = JSONObject()
        data[KEY_TITLE] = title
        data[KEY_CONTENT] = content
        data[KEY_TIPS] = tips
        data[KEY_NEW_TIPS] = new_tips
        data[KEY_AVATARURL] = avatarUrl
        data[KEY_POPTITLE] = popTitle
        data[KEY_POPCONTENT] = popContent
        data[KEY_OPEN_GIFT_VALUE_TIPS] = open_gift_value_tips
        data[KEY_SHOW_BLIND_COLLECTED] = show_blind_collected
        data[KEY_FAMILY_TEAM_ID] = family_team_id
        data[KEY_SHORT_TITLE] = shortTitle
        data[KEY_GIFT_LIST] = giftListJsonStr
        data[KEY_GIFT_INFO] = giftInfoJsonStr
        data[KEY_DISCOUNT] = discount
        data[KEY_RANDOM_COUNT] = randomCount
        data[KEY_COLLECTION_SERIES_TEXT] = collectionSeriesText
        data[KEY_XY_BLIND_BOX] = xyPelnoVel
        data[KEY_IS_CRONY_XINWU_TEST] = isCronyXinwuTest
        Log.d("cccccccc", "ReceivedBlindGiftAttachment packData:$data")
        return data
    }

    override fun parseData(data: JSONObject) {
        Log.d("cccccccccccc", "ReceivedBlindGiftAttachment parseData data $data")
        // These six properties, plus target_user_id below, are assigned without a containsKey
        // check, so a missing key resets them to null instead of keeping an earlier value.
        title = data.getString(KEY_TITLE)
        content = data.getString(KEY_CONTENT)
        tips = data.getString(KEY_TIPS)
        // A guarded key that is absent leaves the previous value in place, so parsing two payloads
        // into one instance can mix values from both.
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
        target_user_id = data.getString(KEY_TARGET_USER_ID)

        if (data.containsKey(KEY_BOX_GIFT_ID)) {
            // getInteger keeps null for a null entry, unlike the getIntValue calls below, so
            // box_gift_id can still be null after parsing.
            box_gift_id = data.getInteger(KEY_BOX_GIFT_ID)
        }
        if (data.containsKey(KEY_FAMILY_POSITION)) {
            family_position = data.getString(KEY_FAMILY_POSITION)
        }

        if (data.containsKey(KEY_OPEN_GIFT_VALUE_TIPS)) {
            open_gift_value_tips = data.getString(KEY_OPEN_GIFT_VALUE_TIPS)
        }
        if (data.containsKey(KEY_SHOW_BLIND_COLLECTED)) {
            show_blind_collected = data.getBooleanValue(KEY_SHOW_BLIND_COLLECTED)
        }

        if (data.containsKey(KEY_FAMILY_TEAM_ID)) {
            family_team_id = data.getString(KEY_FAMILY_TEAM_ID)
        }

        if (data.containsKey(KEY_SHORT_TITLE)) {
            shortTitle = data.getString(KEY_SHORT_TITLE)
        }

        if (data.containsKey(KEY_GIFT_LIST)) {
            giftListJsonStr = data.getString(KEY_GIFT_LIST)
            Log.d("cccccccc", "giftListJsonStr:$giftListJsonStr")
        }
        if (data.containsKey(KEY_GIFT_INFO)) {
            giftInfoJsonStr = data.getString(KEY_GIFT_INFO)
        }
        if (data.containsKey(KEY_DISCOUNT)) {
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
        if (data.containsKey(KEY_IS_CRONY_XINWU_TEST)) {
            isCronyXinwuTest = data.getBooleanValue(KEY_IS_CRONY_XINWU_TEST)
        }

        Log.d("cccccccc", "ReceivedBlindGiftAttachment parseData  data $data" + "  " + giftListJsonStr)
    }

}
