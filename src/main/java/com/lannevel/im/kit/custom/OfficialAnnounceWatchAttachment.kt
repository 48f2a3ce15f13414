/*
 * Reads an official announcement message from a JSON payload into public fields describing a male
 * and a female user, a room, a banner and scroll text. parseData fills each field from its private
 * key string. packData builds a new JSONObject and returns it without adding any keys. After
 * parsing, related_id holds the lamp uuid when one was given, and otherwise the event id.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class OfficialAnnounceWatchAttachment(action: String) : CustomAttachment(action) {
    /**
     * The action string names this message kind, and the three numbers are the announce_type
     * values listed in the doc comment on ANNOUNCE_TYPE.
     */
    companion object {
        const val ACTION_OFFICIAL_ANNOUNCE_WATCH = "OFFICIAL_ANNOUNCE_WATCH"
        const val ANNOUNCE_TYPE_CONFESSION = 1
        const val ANNOUNCE_TYPE_ANNOUNCE = 2
        const val ANNOUNCE_TYPE_IMMORTAL = 3
    }

    /**
     * These are the key names in the incoming JSON, one per public field; HORSE_RACE_LAMP_UUID
     * feeds related_id rather than a field of its own name.
     */
    private val EVENT_ID = "event_id"

    /**<li>活动信息 -> [#ANNOUNCE_TYPE_ANNOUNCE]</li>
    * <li>告白 -> [#ANNOUNCE_TYPE_CONFESSION]</li>
    * <li>仙草赠送 -> [#ANNOUNCE_TYPE_IMMORTAL]</li>
    * value: 1->告白类型，2->通告类型，3->仙草赠送*/
    private val ANNOUNCE_TYPE = "announce_type"

    private val ANNOUNCE_LEVEL = "announce_level"
    private val MALE_USER_ID = "male_user_id"
    private val FEMALE_USER_ID = "female_user_id"
    private val MALE_NICK_NAME = "male_nick_name"
    private val FEMALE_NICK_NAME = "female_nick_name"
    private val MALE_AVATAR_URL = "male_avatar_url"
    private val FEMALE_AVATAR_URL = "female_avatar_url"
    private val ROOM_ID = "room_id"
    private val IM_ROOM_ID = "im_room_id"
    private val ROOM_TYPE = "room_type"
    private val IS_WATCH = "is_watch"
    private val BANNER_STYLE = "banner_style"
    private val SCROLL_TEXT = "scroll_text"
    private val ACTION_TEXT = "action_text"
    private val HORSE_RACE_LAMP_UUID = "horse_race_lamp_uuid"
    /**
     * Each field starts as an empty string, zero or false, and keeps that value when parseData
     * finds no matching key.
     */
    var event_id = ""
    var announce_type = 0
    var announce_level = 0
    var male_user_id = ""
    var female_user_id = ""
    var male_nick_name = ""
    var female_nick_name = ""
    var male_avatar_url = ""
    var female_avatar_url = ""
    var room_id = ""
    var im_room_id = ""

    var room_type = 0
    var is_watch = false
    var banner_style = ""
    var scroll_text = ""
    var action_text = ""

    /**
     * [#HORSE_RACE_LAMP_UUID]
     */
    var related_id = ""
    /**
     * Each key is read only when containsKey finds it, and a key present with a JSON null value
     * falls back to the default through the elvis operator. Fields are not cleared first, so
     * calling this twice on one object replaces only the keys that the second payload carries.
     */
    override fun parseData(data: JSONObject) {
        if (data.containsKey(EVENT_ID)) {
            event_id = data.getString(EVENT_ID) ?: ""
        }
        if (data.containsKey(ANNOUNCE_TYPE)) {
            announce_type = data.getInteger(ANNOUNCE_TYPE) ?: 0
        }
        if (data.containsKey(ANNOUNCE_LEVEL)) {
            announce_level = (data.getInteger(ANNOUNCE_LEVEL) ?: 0)
        }
        if (data.containsKey(MALE_USER_ID)) {
            male_user_id = data.getString(MALE_USER_ID) ?: ""
        }
        if (data.containsKey(FEMALE_USER_ID)) {
            female_user_id = data.getString(FEMALE_USER_ID) ?: ""
        }
        if (data.containsKey(MALE_NICK_NAME)) {
            male_nick_name = data.getString(MALE_NICK_NAME)?: ""
        }
        if (data.containsKey(FEMALE_NICK_NAME)) {
            female_nick_name = data.getString(FEMALE_NICK_NAME)?: ""
        }
        if (data.containsKey(MALE_AVATAR_URL)) {
            male_avatar_url = data.getString(MALE_AVATAR_URL) ?: ""
        }
        if (data.containsKey(FEMALE_AVATAR_URL)) {
            female_avatar_url = data.getString(FEMALE_AVATAR_URL)?: ""
        }
        if (data.containsKey(ROOM_ID)) {
            room_id = data.getString(ROOM_ID) ?: ""
        }
        if (data.containsKey(IM_ROOM_ID)) {
            im_room_id = data.getString(IM_ROOM_ID) ?: ""
        }
        if (data.containsKey(ROOM_TYPE)) {
            room_type = data.getInteger(ROOM_TYPE)?: 0
        }
        if (data.containsKey(IS_WATCH)) {
            is_watch = data.getBoolean(IS_WATCH)?: false
        }
        if (data.containsKey(BANNER_STYLE)) {
            banner_style = data.getString(BANNER_STYLE)?: ""
        }
        if (data.containsKey(SCROLL_TEXT)) {
            scroll_text = data.getString(SCROLL_TEXT)?: ""
        }
        if (data.containsKey(ACTION_TEXT)) {
            action_text = data.getString(ACTION_TEXT)?: ""
        }
        if (data.containsKey(HORSE_RACE_LAMP_UUID)) {
            related_id = data.getString(HORSE_RACE_LAMP_UUID)?: ""
        }
        // Without a lamp uuid the event id serves as the related id
        if (related_id.isEmpty()) {
            // For example, {"event_id":"e7"} leaves related_id empty after the key checks, so it
            // becomes "e7"; an empty event id leaves it empty.
            related_id = event_id
        }
    }

    override fun packData(): JSONObject {
        val jsonObject = JSONObject()
        return jsonObject
    }


}
