/*
 * Reads a pair of users' ids, nicknames and avatars, plus room ids, room type, a level text, a
 * watch flag and a related uuid, from incoming data. Each key is read only when present, so a
 * missing key leaves its field at the default of empty string, false or 0. packData returns an
 * empty object, so these fields come only from parsing. The companion holds action name strings.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class CpCeremonyAttachment(action: String) : CustomAttachment(action) {
    /**
     * Wire key names are kept as instance vals. Each key string equals its property's name, except
     * KEY_RELATE_ID.
     */
    private val MALE_USER_ID = "male_user_id" //男方用户Id

    private val FEMALE_USER_ID = "female_user_id" //女方用户id
    private val MALE_NICK_NAME = "male_nick_name" //男方用户昵称

    private val FEMALE_NICK_NAME = "female_nick_name" //女方用户昵称
    private val MALE_AVATAR_URL = "male_avatar_url" //男方用户头像链接

    private val FEMALE_AVATAR_URL = "female_avatar_url" //女方用户头像链接
    private val ROOM_ID = "room_id" //房间号

    private val IM_ROOM_ID = "im_room_id"

    private val IS_WATCH = "is_watch"
    private val CP_LEVEL_TEXT = "cp_level_text" //cp等级描述

    private val ROOM_TYPE = "room_type"

    /**
     * This key's value is stored in related_id, whose name differs from the key.
     */
    private val KEY_RELATE_ID = "horse_race_lamp_uuid"
    var male_user_id: String = ""
    var female_user_id: String = ""
    var male_nick_name: String = ""
    var female_nick_name: String = ""
    var male_avatar_url: String = ""
    var female_avatar_url: String = ""
    var room_id: String = ""
    var im_room_id: String = ""
    var cp_level_text: String = ""
    var is_watch: Boolean = false
    var room_type: Int = 0

    var related_id: String = ""
    companion object {
        const val SEND_ONLY_CP_RITE = "SEND_ONLY_CP_RITE"

        const val SEND_ONLY_CP_SUCCESS = "SEND_ONLY_CP_SUCCESS"

        const val SEND_SILVER_CP_RITE = "SEND_SILVER_CP_RITE"

        const val SEND_SILVER_CP_SUCCESS = "SEND_SILVER_CP_SUCCESS"
    }

    /**
     * Adds no fields, so packing an instance produces an empty JSON object.
     */
    override fun packData(): JSONObject {
        return JSONObject()
    }

    /**
     * Every read is guarded by containsKey, so a partial payload updates only the keys it carries.
     * A present key should hold a real value: its result is stored in a non-null property, and a
     * JSON null cannot be stored there.
     */
    override fun parseData(data: JSONObject) {
        if (data.containsKey(MALE_USER_ID)) {
            male_user_id = data.getString(MALE_USER_ID)
        }
        if (data.containsKey(FEMALE_USER_ID)) {
            female_user_id = data.getString(FEMALE_USER_ID)
        }
        if (data.containsKey(MALE_NICK_NAME)) {
            male_nick_name = data.getString(MALE_NICK_NAME)
        }
        if (data.containsKey(FEMALE_NICK_NAME)) {
            female_nick_name = data.getString(FEMALE_NICK_NAME)
        }
        if (data.containsKey(MALE_AVATAR_URL)) {
            male_avatar_url = data.getString(MALE_AVATAR_URL)
        }
        if (data.containsKey(FEMALE_AVATAR_URL)) {
            female_avatar_url = data.getString(FEMALE_AVATAR_URL)
        }
        if (data.containsKey(ROOM_ID)) {
            room_id = data.getString(ROOM_ID)
        }
        if (data.containsKey(IM_ROOM_ID)) {
            im_room_id = data.getString(IM_ROOM_ID)
        }
        if (data.containsKey(CP_LEVEL_TEXT)) {
            cp_level_text = data.getString(CP_LEVEL_TEXT)
        }
        if (data.containsKey(IS_WATCH)) {
            // getBoolean and getInteger are unboxed into the non-null is_watch and room_type.
            is_watch = data.getBoolean(IS_WATCH)
        }
        if (data.containsKey(ROOM_TYPE)) {
            room_type = data.getInteger(ROOM_TYPE)
        }
        if (data.containsKey(KEY_RELATE_ID)) {
            related_id = data.getString(KEY_RELATE_ID)
        }
    }
}
