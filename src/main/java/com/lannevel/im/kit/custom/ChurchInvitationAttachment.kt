/*
 * Holds the fields of a church appointment invitation custom message and fills them from a
 * received JSON payload. The fields cover both users' ids, nicknames and avatar urls, the time
 * span, and the room to enter. parseData copies each known key into its field, and any absent key
 * leaves that field at its current value. packData returns an empty object, so the fields are not
 * written out when the attachment is packed.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

/**
 * 教会约会 - 邀请combo消息
 * action: CHURCH_APPOINTMENT_INVITATION
 */
class ChurchInvitationAttachment(action: String) : CustomAttachment(action) {

    /**
     * Action string for this message type; nothing in this class compares against it.
     */
    companion object {
        const val ACTION_CHURCH_APPOINTMENT_INVITATION = "CHURCH_APPOINTMENT_INVITATION"
    }

    var message_id: String = ""
    var appointment_id: String = ""
    /**
     * Both integers default to 0 and are stored as received, with no check on their range.
     */
    var announce_type: Int = 0
    var invitation_style: Int = 0

    // 男方信息
    var male_user_id: String = ""
    var male_nick_name: String = ""
    var male_avatar_url: String = ""

    // 女方信息
    var female_user_id: String = ""
    var female_nick_name: String = ""
    var female_avatar_url: String = ""

    var start_time: Long = 0
    var end_time: Long = 0
    /**
     * Two separate room identifiers, read from different keys and never derived from each other.
     */
    var room_id: String = ""
    var im_room_id: String = ""
    var room_type: Int = 0
    /**
     * Stays false unless the payload carries is_watch with a true value.
     */
    var is_watch: Boolean = false

    /**
     * JSON key names read by parseData, each equal to the name of the field it fills.
     */
    private val MESSAGE_ID = "message_id"
    private val APPOINTMENT_ID = "appointment_id"
    private val ANNOUNCE_TYPE = "announce_type"
    private val INVITATION_STYLE = "invitation_style"
    private val MALE_USER_ID = "male_user_id"
    private val MALE_NICK_NAME = "male_nick_name"
    private val MALE_AVATAR_URL = "male_avatar_url"
    private val FEMALE_USER_ID = "female_user_id"
    private val FEMALE_NICK_NAME = "female_nick_name"
    private val FEMALE_AVATAR_URL = "female_avatar_url"
    private val START_TIME = "start_time"
    private val END_TIME = "end_time"
    private val ROOM_ID = "room_id"
    private val IM_ROOM_ID = "im_room_id"
    private val ROOM_TYPE = "room_type"
    private val IS_WATCH = "is_watch"

    /**
     * Returns a fresh empty object, so packing carries none of the fields above.
     */
    override fun packData(): JSONObject = JSONObject()

    /**
     * Each line runs only when its key is present, so a partial payload updates just those fields.
     * A present key with a null value becomes an empty string for text fields and 0 for number
     * fields.
     */
    override fun parseData(data: JSONObject) {
        if (data.containsKey(MESSAGE_ID)) message_id = data.getString(MESSAGE_ID) ?: ""
        if (data.containsKey(APPOINTMENT_ID)) appointment_id = data.getString(APPOINTMENT_ID) ?: ""
        if (data.containsKey(ANNOUNCE_TYPE)) announce_type = data.getIntValue(ANNOUNCE_TYPE)
        if (data.containsKey(INVITATION_STYLE)) invitation_style = data.getIntValue(INVITATION_STYLE)
        if (data.containsKey(MALE_USER_ID)) male_user_id = data.getString(MALE_USER_ID) ?: ""
        if (data.containsKey(MALE_NICK_NAME)) male_nick_name = data.getString(MALE_NICK_NAME) ?: ""
        if (data.containsKey(MALE_AVATAR_URL)) male_avatar_url = data.getString(MALE_AVATAR_URL) ?: ""
        if (data.containsKey(FEMALE_USER_ID)) female_user_id = data.getString(FEMALE_USER_ID) ?: ""
        if (data.containsKey(FEMALE_NICK_NAME)) female_nick_name = data.getString(FEMALE_NICK_NAME) ?: ""
        if (data.containsKey(FEMALE_AVATAR_URL)) female_avatar_url = data.getString(FEMALE_AVATAR_URL) ?: ""
        // getLongValue turns a null time into 0 rather than failing.
        if (data.containsKey(START_TIME)) start_time = data.getLongValue(START_TIME)
        if (data.containsKey(END_TIME)) end_time = data.getLongValue(END_TIME)
        if (data.containsKey(ROOM_ID)) room_id = data.getString(ROOM_ID) ?: ""
        if (data.containsKey(IM_ROOM_ID)) im_room_id = data.getString(IM_ROOM_ID) ?: ""
        if (data.containsKey(ROOM_TYPE)) room_type = data.getIntValue(ROOM_TYPE)
        // getBoolean returns a nullable Boolean, so an explicit null falls back to false instead
        // of keeping the old value.
        if (data.containsKey(IS_WATCH)) is_watch = data.getBoolean(IS_WATCH) ?: false
    }
}
