/*
 * Carries the data of a CP level-up message between a JSON payload and typed fields: parseData
 * fills every field from a received object, and packData builds a new object from a subset of
 * them. String and level fields are overwritten on each parse, with missing keys giving null or 0,
 * while the three trailing fields (raise_type, show_recall_tip, is_send_gift_make_cp) are only
 * touched when their key is present. Fields that are read but not packed (the receiving user's
 * avatar, the certificate and oath texts, the group id and the raise type) are not carried through
 * a pack.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import com.alibaba.fastjson.JSONObject
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach

//CP等级提升
class FamilyCpUpgradeSuccessAttach(action:String):BaseAttach(action) {

    /**
     * These JSON key names are shared by packData and parseData, so changing one alters the wire
     * format in both directions.
     */
    private val KEY_GIFT_NAME = "gift_name"
    private val KEY_GIFT_PIC_URL = "gift_pic_url"
    private val KEY_TO_USER_NICK_NAME = "to_user_nick_name"
    private val KEY_LEVEL_NAME = "level_name"
    private val KEY_FROM_USER_ID = "from_user_id"
    private val KEY_TO_USER_ID = "to_user_id"
    private val KEY_TO_USER_AVATAR_URL = "to_user_avatar_url"
    private val KEY_FROM_USER_AVATAR_URL = "from_user_avatar_url"
    private val KEY_FROM_USER_NICK_NAME = "from_user_nick_name"
    private val KEY_LEVEL = "level"
    private val KEY_LEVEL_RANK = "level_rank"
    private val KEY_CERTIFICATE_WORDS = "certificate_words"
    private val KEY_SWEAR_WORDS = "swear_words"
    private val GROUP_ID = "group_id"
    private val KEY_RAISE_TYPE = "raise_type"
    private val SHOW_RECALL_TIP = "show_recall_tip"
    private val IS_SEND_GIFT_MAKE_CP = "is_send_gift_make_cp"

    var giftName:String? = null
    var giftPicUrl:String? = null    //礼物Icon
    var toUserNickName:String? = null //对象暱称
    var levelName:String? = null
    var fromUserId:String? = null
    var toUserId:String? = null
    var fromUserAvatarUrl:String? = null
    var fromUserNickName:String? = null
    var level:Int = 0
    var levelRank:Int = 0
    var toUserAvatarUrl:String? = null
    var certificate_words:String? = null //证书描述
    var swear_words:String? = null       //宣誓词
    var group_id:String? = null          //CP组ID
    var raise_type:Int = 0
    var show_recall_tip:Boolean = false

    var is_send_gift_make_cp:Boolean = false

    /**
     * Starts from an empty object rather than super.packData(), so only the twelve keys set below
     * are written.
     */
    override fun packData(): JSONObject {
        val json = JSONObject()
        json[KEY_GIFT_NAME] = giftName
        json[KEY_GIFT_PIC_URL] = giftPicUrl
        json[KEY_TO_USER_NICK_NAME] = toUserNickName
        json[KEY_LEVEL_NAME] = levelName
        json[KEY_FROM_USER_ID] = fromUserId
        json[KEY_TO_USER_ID] = toUserId
        json[KEY_FROM_USER_AVATAR_URL] = fromUserAvatarUrl
        json[KEY_FROM_USER_NICK_NAME] = fromUserNickName
        json[KEY_LEVEL] = level
        json[KEY_LEVEL_RANK] = levelRank
        json[SHOW_RECALL_TIP] = show_recall_tip
        json[IS_SEND_GIFT_MAKE_CP] = is_send_gift_make_cp
        return json
    }

    override fun parseData(data: JSONObject) {
        giftName = data.getString(KEY_GIFT_NAME)
        giftPicUrl = data.getString(KEY_GIFT_PIC_URL)
        toUserNickName = data.getString(KEY_TO_USER_NICK_NAME)
        levelName = data.getString(KEY_LEVEL_NAME)
        fromUserId = data.getString(KEY_FROM_USER_ID)
        toUserId = data.getString(KEY_TO_USER_ID)
        fromUserAvatarUrl = data.getString(KEY_FROM_USER_AVATAR_URL)
        fromUserNickName = data.getString(KEY_FROM_USER_NICK_NAME)
        // getIntValue yields 0 when the key is absent, so level and levelRank reset to 0 on a
        // payload without them.
        level = data.getIntValue(KEY_LEVEL)
        levelRank = data.getIntValue(KEY_LEVEL_RANK)
        toUserAvatarUrl = data.getString(KEY_TO_USER_AVATAR_URL)
        certificate_words = data.getString(KEY_CERTIFICATE_WORDS)
        swear_words = data.getString(KEY_SWEAR_WORDS)
        group_id = data.getString(GROUP_ID)
        // Each guard means a payload lacking the key keeps the value already held (0 or false on a
        // fresh instance) instead of resetting it.
        if (data.containsKey(KEY_RAISE_TYPE))
            raise_type = data.getIntValue(KEY_RAISE_TYPE)
        if (data.containsKey(SHOW_RECALL_TIP))
            show_recall_tip = data.getBooleanValue(SHOW_RECALL_TIP)
        if (data.containsKey(IS_SEND_GIFT_MAKE_CP))
            is_send_gift_make_cp = data.getBooleanValue(IS_SEND_GIFT_MAKE_CP)
    }
}
