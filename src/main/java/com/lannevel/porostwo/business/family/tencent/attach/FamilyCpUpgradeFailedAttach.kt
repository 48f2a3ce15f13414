/*
 * Converts a CP upgrade message payload between a fastjson JSONObject and mutable properties, on
 * top of BaseAttach, which holds the action code. Besides CP fields shaped like those in
 * FamilyCpUpgradeAttach, it carries a popup title, separate subtitle texts for the current user
 * and for the other party, and a wish text. packData writes 15 keys for sending, and parseData
 * fills the properties from a received object. Only raise_type, show_recall_tip and
 * is_send_gift_make_cp are read conditionally.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import com.alibaba.fastjson.JSONObject
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach

class FamilyCpUpgradeFailedAttach constructor(action: String?):BaseAttach(action) {

    /**
     * Does not write toUserAvatarUrl, certificate_words, swear_words, group_id or raise_type,
     * although parseData reads them. After a pack-then-parse round trip the first four are null,
     * and raise_type keeps the receiving instance's value.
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
        data[KEY_TITLE] = title
        data[KEY_SELF_SUB_TITLE] = selfSubTile
        data[KEY_TARGET_SUB_TITLE] = targetSubTile
        data[IS_SEND_GIFT_MAKE_CP] = is_send_gift_make_cp
        data[KEY_WISH] = wish
        return data
    }

    /**
     * Every unguarded string key is overwritten on each call and becomes null when missing, and
     * level becomes 0 when missing. Only the three guarded keys at the end keep their current
     * values when absent.
     */
    override fun parseData(data: JSONObject) {
        title = data.getString(KEY_TITLE)
        selfSubTile = data.getString(KEY_SELF_SUB_TITLE)
        targetSubTile = data.getString(KEY_TARGET_SUB_TITLE)
        wish = data.getString(KEY_WISH)
        giftName = data.getString(KEY_GIFT_NAME)
        giftPicUrl = data.getString(KEY_GIFT_PIC_URL)
        toUserNickName = data.getString(KEY_TO_USER_NICK_NAME)
        levelName = data.getString(KEY_LEVEL_NAME)
        fromUserId = data.getString(KEY_FROM_USER_ID)
        toUserId = data.getString(KEY_TO_USER_ID)
        fromUserAvatarUrl = data.getString(KEY_FROM_USER_AVATAR_URL)
        fromUserNickName = data.getString(KEY_FROM_USER_NICK_NAME)
        level = data.getIntValue(KEY_LEVEL)
        toUserAvatarUrl = data.getString(KEY_TO_USER_AVATAR_URL)
        certificate_words = data.getString(KEY_CERTIFICATE_WORDS)
        swear_words = data.getString(KEY_SWEAR_WORDS)
        group_id = data.getString(GROUP_ID)
        if (data.containsKey(KEY_RAISE_TYPE)) {
            raise_type = data.getIntValue(KEY_RAISE_TYPE)
        }
        if (data.containsKey(SHOW_RECALL_TIP)) {
            show_recall_tip = data.getBooleanValue(SHOW_RECALL_TIP)
        }
        if (data.containsKey(IS_SEND_GIFT_MAKE_CP)) {
            is_send_gift_make_cp = data.getBooleanValue(IS_SEND_GIFT_MAKE_CP)
        }
    }

    private val KEY_TITLE = "title"
    /**
     * Like the two subtitles and wish, it is both written by packData and read by parseData, and
     * becomes null when the key is missing.
     */
    var title //弹窗标题文案
            : String? = null
    private val KEY_SELF_SUB_TITLE = "self_sub_title"
    var selfSubTile //自己的提示文案
            : String? = null
    private val KEY_TARGET_SUB_TITLE = "target_sub_title"
    var targetSubTile //对方的提示文案
            : String? = null
    private val KEY_WISH = "wish"
    var wish // 祝福
            : String? = null

    /**
     * CP相关字段
     */
    private val KEY_GIFT_NAME = "gift_name"
    var giftName: String? = null
    private val KEY_GIFT_PIC_URL = "gift_pic_url"
    var giftPicUrl: String? = null
    private val KEY_TO_USER_NICK_NAME = "to_user_nick_name"
    var toUserNickName: String? = null
    private val KEY_LEVEL_NAME = "level_name"
    var levelName: String? = null
    private val KEY_FROM_USER_ID = "from_user_id"
    var fromUserId: String? = null
    private val KEY_TO_USER_ID = "to_user_id"
    var toUserId: String? = null
    private val KEY_TO_USER_AVATAR_URL = "to_user_avatar_url"
    var toUserAvatarUrl: String? = null
    private val KEY_FROM_USER_AVATAR_URL = "from_user_avatar_url"
    var fromUserAvatarUrl: String? = null
    private val KEY_FROM_USER_NICK_NAME = "from_user_nick_name"
    var fromUserNickName: String? = null
    private val KEY_LEVEL = "level"
    /**
     * An inferred Int. getIntValue turns a missing level into 0.
     */
    var level = 0
    private val KEY_CERTIFICATE_WORDS = "certificate_words"
    var certificate_words // 证言
            : String? = null
    private val KEY_SWEAR_WORDS = "swear_words"
    var swear_words // 誓言
            : String? = null
    private val GROUP_ID = "group_id"
    var group_id: String? = null
    private val KEY_RAISE_TYPE = "raise_type"
    var raise_type = 0
    private val SHOW_RECALL_TIP = "show_recall_tip" //true表示显示撤回按钮
    var show_recall_tip: Boolean = false
    private val IS_SEND_GIFT_MAKE_CP = "is_send_gift_make_cp" // true是送礼生成cp，false是手动输入生成cp
    /**
     * Non-null here, while FamilyCpUpgradeAttach stores the same key in a nullable
     * isSendGiftMakeCp. Both default to false and are written under is_send_gift_make_cp.
     */
    var is_send_gift_make_cp: Boolean = false

}
