/*
 * Receive-only payload for the two codes send_gift_switch_anim and golden_tiger_special_draw.
 * packData always returns an empty object. parseData copies up to fourteen keys into properties
 * that start as "", null or false. Sender and receiver appear as paired user_ and target_user_
 * fields, alongside the gift name, gift icon, gift_num and gift_coins values.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class GiftSwitchAttachment(action: String) : CustomAttachment(action) {
    companion object {
        const val SEND_GIFT_SWITCH_ANIM = "send_gift_switch_anim"
        const val GOLDEN_TIGER_SPECIAL_DRAW = "golden_tiger_special_draw"
    }
    private val USER_ID = "user_id"
    private val TARGET_USER_ID = "target_user_id"
    private val USER_NICK_NAME = "user_nick_name"
    private val TARGET_USER_NICK_NAME = "target_user_nick_name"
    private val USER_AVATAR_URL = "user_avatar_url"
    private val TARGET_USER_AVATAR_URL = "target_user_avatar_url"
    private val MALE_FAMILY_NAME = "male_family_name"
    private val GIFT_NAME = "gift_name"
    private val GIFT_ICON_URL = "gift_icon_url"
    private val GIFT_NUM = "gift_num"
    private val FROM_CP_BLIND_BOX = "from_cp_blind_box"
    /**
     * The JSON key is "horse_race_lamp_uuid", while the property is named related_id.
     */
    private val KEY_RELATE_ID = "horse_race_lamp_uuid"
    private val KEY_MSG = "msg"
    private val KEY_GIFT_COINS = "gift_coins"

    var user_id:String = ""

    var target_user_id:String = ""

    var user_nick_name:String = ""

    var target_user_nick_name:String = ""

    var user_avatar_url:String = ""

    var target_user_avatar_url:String = ""

    var male_family_name:String = ""

    var gift_name:String = ""

    var gift_icon_url:String = ""

    /**
     * Kept as text even when the JSON holds a number, because getString returns its toString, so 3
     * becomes "3".
     */
    var gift_num:String = ""

    var related_id:String = ""

    /**
     * msg and giftCoins stay null until their keys arrive, unlike the other strings, which default
     * to "".
     */
    var msg:String? = null

    var from_cp_blind_box:Boolean = false

    var giftCoins:String? = null


    override fun packData(): JSONObject {
        return JSONObject()
    }

    override fun parseData(data: JSONObject) {
        // Each key is read only when present, so a missing key keeps the property's current value.
        // Parsing twice merges the second payload over the first.
        if (data.containsKey(USER_ID)) {
            user_id = data.getString(USER_ID)
        }
        if (data.containsKey(TARGET_USER_ID)) {
            target_user_id = data.getString(TARGET_USER_ID)
        }
        if (data.containsKey(USER_NICK_NAME)) {
            user_nick_name = data.getString(USER_NICK_NAME)
        }
        if (data.containsKey(TARGET_USER_NICK_NAME)) {
            target_user_nick_name = data.getString(TARGET_USER_NICK_NAME)
        }
        if (data.containsKey(USER_AVATAR_URL)) {
            user_avatar_url = data.getString(USER_AVATAR_URL)
        }
        if (data.containsKey(TARGET_USER_AVATAR_URL)) {
            target_user_avatar_url = data.getString(TARGET_USER_AVATAR_URL)
        }
        if (data.containsKey(MALE_FAMILY_NAME)) {
            male_family_name = data.getString(MALE_FAMILY_NAME)
        }
        if (data.containsKey(GIFT_NAME)) {
            gift_name = data.getString(GIFT_NAME)
        }
        if (data.containsKey(GIFT_ICON_URL)) {
            gift_icon_url = data.getString(GIFT_ICON_URL)
        }
        if (data.containsKey(GIFT_NUM)) {
            gift_num = data.getString(GIFT_NUM)
        }
        if (data.containsKey(FROM_CP_BLIND_BOX)) {
            // getBoolean converts non-boolean values, so the string "true" or the number 1 gives
            // true.
            from_cp_blind_box = data.getBoolean(FROM_CP_BLIND_BOX)
        }
        if (data.containsKey(KEY_RELATE_ID)) {
            related_id = data.getString(KEY_RELATE_ID)
        }
        if (data.containsKey(KEY_MSG)) {
            msg = data.getString(KEY_MSG)
        }
        if (data.containsKey(KEY_GIFT_COINS)) {
            giftCoins = data.getString(KEY_GIFT_COINS)
        }
    }
}
