/*
 * Converts a CP upgrade message payload between a fastjson JSONObject and mutable properties, on
 * top of BaseAttach, which holds the action code. The companion pairs each legacy action code with
 * a longer V2 code for invite, success and failure, and isCPV2Action tells the two families apart.
 * packData builds the object to send from a subset of the properties, and parseData fills the
 * properties from a received object. Required keys are read on every call, while optional keys are
 * read only when present, so an absent optional key leaves the current value in place.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import com.alibaba.fastjson.JSONObject
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach

class FamilyCpUpgradeAttach constructor(action: String?) : BaseAttach(action) {
    /**
     * Codes come in pairs: each V2 code is its legacy code prefixed with 26010, for example 522
     * and 26010522.
     */
    companion object{
        const val ACTION_SEND_INVITE_CP_UPGRADE:String ="522"
        const val ACTION_SEND_INVITE_CP_V2_UPGRADE:String ="26010522"
        const val ACTION_SEND_CP_UPGRADE_SUCCESS = "523"
        const val ACTION_SEND_CP_V2_UPGRADE_SUCCESS = "26010523"
        const val ACTION_SEND_CP_UPGRADE_FAILED = "530"
        const val ACTION_SEND_CP_V2_UPGRADE_FAILED = "26010530"
    }


    /**
     * Compares against literal strings rather than the companion constants, so a changed V2
     * constant must be changed here too. A legacy code or a null action returns false.
     */
    fun isCPV2Action(): Boolean {
        return (action == "26010522" || action == "26010523" || action == "26010530")
    }

    /**
     * Writes 14 keys. toUserAvatarUrl, group_id, certificate_words, swear_words, show_words,
     * raise_type and remind_text are read by parseData but not written here. After a
     * pack-then-parse round trip the first four come back null, and the rest keep the receiving
     * instance's current values.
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
        data[KEY_LEVEL_RANK] = levelRank
        data[SHOW_RECALL_TIP] = show_recall_tip
        data[KEY_SHOW_REJECT_BUTTON] = show_reject_button
        data[KEY_FAMILY_TEAM_ID] = familyTeamId
        data[KEY_IS_SEND_GIFT_MAKE_CP] = isSendGiftMakeCp
        return data
    }

    /**
     * Unguarded keys are overwritten on every call: a missing string key yields null and a missing
     * int key yields 0. For example, an object without level_rank sets levelRank to 0. The guarded
     * keys further down change only when present, so reparsing the same instance keeps their
     * earlier values.
     */
    override fun parseData(data: JSONObject) {
        giftName = data.getString(KEY_GIFT_NAME)
        giftPicUrl = data.getString(KEY_GIFT_PIC_URL)
        toUserNickName = data.getString(KEY_TO_USER_NICK_NAME)
        levelName = data.getString(KEY_LEVEL_NAME)
        fromUserId = data.getString(KEY_FROM_USER_ID)
        toUserId = data.getString(KEY_TO_USER_ID)
        fromUserAvatarUrl = data.getString(KEY_FROM_USER_AVATAR_URL)
        fromUserNickName = data.getString(KEY_FROM_USER_NICK_NAME)
        toUserAvatarUrl = data.getString(KEY_TO_USER_AVATAR_URL)
        level = data.getIntValue(KEY_LEVEL)
        levelRank = data.getIntValue(KEY_LEVEL_RANK)
        group_id = data.getString(GROUP_ID)
        certificate_words = data.getString(KEY_CERTIFICATE_WORDS)
        swear_words = data.getString(KEY_SWEAR_WORDS)
        if (data.containsKey(KEY_RAISE_TYPE)) {
            raise_type = data.getIntValue(KEY_RAISE_TYPE)
        }
        if (data.containsKey(SHOW_RECALL_TIP)) {
            show_recall_tip = data.getBooleanValue(SHOW_RECALL_TIP)
        }
        if (data.containsKey(KEY_REMIND_TEXT)) {
            remind_text = data.getString(KEY_REMIND_TEXT)
        }
        if (data.containsKey(KEY_SHOW_WORDS)) {
            show_words = data.getString(KEY_SHOW_WORDS)
        }
        if (data.containsKey(KEY_SHOW_REJECT_BUTTON)) {
            show_reject_button = data.getBoolean(KEY_SHOW_REJECT_BUTTON)
        }
        if (data.containsKey(KEY_FAMILY_TEAM_ID)) {
            familyTeamId = data.getString(KEY_FAMILY_TEAM_ID)
        }
        if (data.containsKey(KEY_IS_SEND_GIFT_MAKE_CP)) {
            isSendGiftMakeCp = data.getBooleanValue(KEY_IS_SEND_GIFT_MAKE_CP)
        }
    }

    private val KEY_SHOW_REJECT_BUTTON = "show_reject_button"
    var show_reject_button // true 显示拒绝按钮
            = false
    var familyTeamId: String? = ""
    /**
     * Declared nullable but starts as false. parseData assigns it only through getBooleanValue,
     * which returns a primitive, so it stays non-null unless set directly.
     */
    var isSendGiftMakeCp: Boolean? = false // true是送礼生成cp，false是手动输入生成cp

    /**
     *  CP关系相关字段
     */
    private val KEY_GIFT_NAME = "gift_name"
    var giftName: String? = null
    private val KEY_GIFT_PIC_URL = "gift_pic_url"
    var giftPicUrl: String? = null
    private val KEY_TO_USER_NICK_NAME = "to_user_nick_name"
    var toUserNickName: String? = null
    private val KEY_TO_USER_AVATAR_URL = "to_user_avatar_url"
    var toUserAvatarUrl: String? = null
    private val KEY_LEVEL_NAME = "level_name"
    var levelName: String? = null
    private val KEY_FROM_USER_ID = "from_user_id"
    var fromUserId: String? = null
    private val KEY_TO_USER_ID = "to_user_id"
    var toUserId: String? = null
    private val KEY_FROM_USER_AVATAR_URL = "from_user_avatar_url"
    var fromUserAvatarUrl: String? = null
    private val KEY_FROM_USER_NICK_NAME = "from_user_nick_name"
    var fromUserNickName: String? = null
    private val KEY_LEVEL = "level"
    /**
     * getIntValue turns a missing level into 0, the same as this default.
     */
    var level: Int = 0
    private val KEY_LEVEL_RANK = "level_rank"
    var levelRank: Int = 0
    private val GROUP_ID = "group_id"
    var group_id: String? = null
    private val KEY_CERTIFICATE_WORDS = "certificate_words"
    var certificate_words // 证言
            : String? = null
    private val KEY_SWEAR_WORDS = "swear_words"
    var swear_words // 誓言
            : String? = null
    private val KEY_SHOW_WORDS = "show_words"
    var show_words // 氛围句子
            : String = ""
    private val KEY_RAISE_TYPE = "raise_type"
    /**
     * Keeps 0 unless a parsed payload carries raise_type.
     */
    var raise_type = 0
    private val SHOW_RECALL_TIP = "show_recall_tip" //true表示显示撤回按钮
    var show_recall_tip // true 显示撤回按钮
            = false
    private val KEY_FAMILY_TEAM_ID = "family_team_id"
    private val KEY_REMIND_TEXT = "remind_text"
    var remind_text: String? = null //升级cp等级相关的提示消息
    private val KEY_IS_SEND_GIFT_MAKE_CP = "is_send_gift_make_cp" // true是送礼生成cp，false是手动输入生成cp

}
