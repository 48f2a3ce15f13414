/*
 * Models family CP upgrade messages for both the invite and the success action codes. It carries
 * the gift, the level, both users' ids, names and avatars, the certificate and swear text, and
 * display flags. Each field's JSON key is a private constant that both methods use. parseData
 * reads every declared key, while packData writes only a subset.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

/**
 * 家族CP升级
 */
class FamilyCpUpgradeAttachment(action: String) : CustomAttachment(action) {
    companion object {
        const val ACTION_SEND_INVITE_CP_UPGRADE = "522"
        /**
         * Both action codes map to this one class, and parseData accepts a payload with any subset
         * of the keys.
         */
        const val ACTION_SEND_CP_UPGRADE_SUCCESS = "523"
    }

    private val KEY_GIFT_NAME = "gift_name"
    private val KEY_GIFT_PIC_URL = "gift_pic_url"
    private val KEY_TO_USER_NICK_NAME = "to_user_nick_name"
    private val KEY_TO_USER_AVATAR_URL = "to_user_avatar_url"
    private val KEY_LEVEL_NAME = "level_name"
    private val KEY_FROM_USER_ID = "from_user_id"
    private val KEY_TO_USER_ID = "to_user_id"
    private val KEY_FROM_USER_AVATAR_URL = "from_user_avatar_url"
    private val KEY_FROM_USER_NICK_NAME = "from_user_nick_name"
    private val KEY_LEVEL = "level"
    private val GROUP_ID = "group_id"
    private val KEY_CERTIFICATE_WORDS = "certificate_words" //升级证书文案
    private val KEY_SWEAR_WORDS = "swear_words"   //升级宣誓
    private val KEY_RAISE_TYPE = "raise_type"
    private val SHOW_RECALL_TIP = "show_recall_tip"
    private val KEY_SHOW_WORDS = "show_words"   //邀请CP 用
    private val KEY_SHOW_REJECT_BUTTON = "show_reject_button"   //邀请CP 用

    var giftName: String? = null
    var giftPicUrl: String? = null
    var toUserId: String? = null
    var fromUserId: String? = null
    var toUserNickName: String? = null
    var levelName: String? = null
    var fromUserAvatarUrl: String? = null
    var fromUserNickName: String? = null
    var toUserAvatarUrl: String? = null
    var level: Int = 0
    var group_id: String? = null
    var certificate_words: String? = null
    var swear_words: String? = null
    var raise_type: Int = 0
    var show_recall_tip: Boolean = false
    var show_words: String = ""
    var show_reject_button: Boolean = false

    /**
     * Keys left out here, namely to_user_avatar_url, group_id and the certificate, swear, raise
     * type and show words keys, come back from parseData as null or as their initializer defaults.
     */
    override fun packData(): JSONObject {
        val data = JSONObject()
        data[KEY_GIFT_NAME] = giftName
        data[KEY_GIFT_PIC_URL] = giftPicUrl
        data[KEY_TO_USER_NICK_NAME] = toUserNickName
        data[KEY_LEVEL_NAME] = levelName
        data[KEY_FROM_USER_ID] = fromUserId
        data[KEY_TO_USER_ID] = toUserId
        data[KEY_FROM_USER_AVATAR_URL] = fromUserAvatarUrl
        data[KEY_FROM_USER_NICK_NAME] = fromUserNickName
        data[KEY_LEVEL] = level
        data[SHOW_RECALL_TIP] = show_recall_tip
        data[KEY_SHOW_REJECT_BUTTON] = show_reject_button
        return data
    }

    override fun parseData(data: JSONObject) {
        // Unguarded getString calls give null when a key is absent, so these nullable fields are
        // overwritten on every parse.
        giftName = data.getString(KEY_GIFT_NAME)
        giftPicUrl = data.getString(KEY_GIFT_PIC_URL)
        toUserNickName = data.getString(KEY_TO_USER_NICK_NAME)
        levelName = data.getString(KEY_LEVEL_NAME)
        fromUserId = data.getString(KEY_FROM_USER_ID)
        toUserId = data.getString(KEY_TO_USER_ID)
        fromUserAvatarUrl = data.getString(KEY_FROM_USER_AVATAR_URL)
        fromUserNickName = data.getString(KEY_FROM_USER_NICK_NAME)
        toUserAvatarUrl = data.getString(KEY_TO_USER_AVATAR_URL)
        // getIntValue turns an absent or null level into 0.
        level = data.getIntValue(KEY_LEVEL)
        group_id = data.getString(GROUP_ID)
        certificate_words = data.getString(KEY_CERTIFICATE_WORDS)
        swear_words = data.getString(KEY_SWEAR_WORDS)
        // The remaining keys are read only when present, so a payload lacking them keeps earlier
        // values, such as raise_type 0 and both flags false on a new instance.
        if (data.containsKey(KEY_RAISE_TYPE)) {
            raise_type = data.getIntValue(KEY_RAISE_TYPE)
        }
        if (data.containsKey(SHOW_RECALL_TIP)) {
            show_recall_tip = data.getBooleanValue(SHOW_RECALL_TIP)
        }
        if (data.containsKey(KEY_SHOW_WORDS)) {
            show_words = data.getString(KEY_SHOW_WORDS)
        }
        if (data.containsKey(KEY_SHOW_REJECT_BUTTON)) {
            show_reject_button = data.getBoolean(KEY_SHOW_REJECT_BUTTON)
        }

    }
}
