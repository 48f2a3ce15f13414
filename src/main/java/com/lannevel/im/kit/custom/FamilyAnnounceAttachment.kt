/*
 * Holds a family announcement payload: the two users' avatars and nicknames, plus begin, end and
 * duration text. Both action codes in the companion share it. Only the receive side is filled:
 * parseData copies each known key into its field, while packData returns an object with no keys.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

/**
 * 家族公告
 */
class FamilyAnnounceAttachment(action: String) : CustomAttachment(action) {
    companion object {
        const val ACTION_FAMILY_ANNOUNCE = "578"
        const val ACTION_FAMILY_ANNOUNCE_MARRY = "577"
    }

    //发送者头像
    private val KEY_FROM_USER_AVATAR_URL = "from_user_avatar_url"
    //接受者头像
    private val KEY_TO_USER_AVATAR_URL = "to_user_avatar_url"
    //发送者昵称
    private val KEY_FROM_USER_NICK_NAME = "from_user_nick_name"
    //接受者昵称
    private val KEY_TO_USER_NICK_NAME = "to_user_nick_name"
    //起始时间
    private val KEY_BEGIN_TIME = "begin_time"
    //结束时间
    private val KEY_END_TIME = "end_time"
    //持续时间文案
    private val KEY_DURATION_TXT = "duration_txt"

    /**
     * These fields default to empty strings and keep that value when parseData finds no matching
     * key.
     */
    var from_user_avatar_url: String = ""
    var to_user_avatar_url: String = ""
    var from_user_nick_name: String = ""
    var to_user_nick_name: String = ""
    var begin_time: String = ""
    var end_time: String = ""
    var duration_txt: String = ""

    override fun packData(): JSONObject {
        val data = JSONObject()
        return data
    }

    override fun parseData(data: JSONObject) {


        // Each read is guarded by containsKey, so an absent key leaves its field at the previous
        // value, for example an empty string on a fresh instance. The keys are independent, so a
        // payload with only begin_time updates just that one field.
        if (data.containsKey(KEY_FROM_USER_AVATAR_URL)) {
            from_user_avatar_url = data.getString(KEY_FROM_USER_AVATAR_URL)
        }

        if (data.containsKey(KEY_TO_USER_AVATAR_URL)) {
            to_user_avatar_url = data.getString(KEY_TO_USER_AVATAR_URL)
        }

        if (data.containsKey(KEY_FROM_USER_NICK_NAME)) {
            from_user_nick_name = data.getString(KEY_FROM_USER_NICK_NAME)
        }

        if (data.containsKey(KEY_TO_USER_NICK_NAME)) {
            to_user_nick_name = data.getString(KEY_TO_USER_NICK_NAME)
        }

        if (data.containsKey(KEY_BEGIN_TIME)) {
            begin_time = data.getString(KEY_BEGIN_TIME)
        }

        if (data.containsKey(KEY_END_TIME)) {
            end_time = data.getString(KEY_END_TIME)
        }

        if (data.containsKey(KEY_DURATION_TXT)) {
            duration_txt = data.getString(KEY_DURATION_TXT)
        }


    }
}
