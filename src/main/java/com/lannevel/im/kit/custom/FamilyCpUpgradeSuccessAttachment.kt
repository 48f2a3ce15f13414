/*
 * Converts a couple-group upgrade success message between these fields and a fastjson JSONObject.
 * Each field is mapped to a fixed snake_case key held in a private constant. packData writes the
 * gift, user, level and recall-tip values. parseData also reads to_user_avatar_url,
 * certificate_words, swear_words, group_id and raise_type, so those fields are only filled from
 * incoming data.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

/**
 * 情侣团升级 - success
 */
class FamilyCpUpgradeSuccessAttachment(action: String) : CustomAttachment(action) {

    /**
     * 礼物名称
     */
    private val KEY_GIFT_NAME = "gift_name"
    var giftName: String? = null

    /**
     * 礼物图片链接
     */
    private val KEY_GIFT_PIC_URL = "gift_pic_url"
    var giftPicUrl: String? = null

    /**
     * 被赠送人昵称
     */
    private val KEY_TO_USER_NICK_NAME = "to_user_nick_name"
    var toUserNickName: String? = null

    private val KEY_LEVEL_NAME = "level_name"
    var levelName: String? = null

    /**
     * 赠送人id
     */
    private val KEY_FROM_USER_ID = "from_user_id"
    var fromUserId: String? = null

    /**
     * 被赠送人id
     */
    private val KEY_TO_USER_ID = "to_user_id"
    var toUserId: String? = null

    /**
     * 被赠送人头像
     */
    private val KEY_TO_USER_AVATAR_URL = "to_user_avatar_url"
    var toUserAvatarUrl: String? = null

    /**
     * 赠送人头像
     */
    private val KEY_FROM_USER_AVATAR_URL = "from_user_avatar_url"
    var fromUserAvatarUrl: String? = null

    /**
     * 赠送人昵称
     */
    private val KEY_FROM_USER_NICK_NAME = "from_user_nick_name"
    var fromUserNickName: String? = null


    private val KEY_LEVEL = "level"
    /**
     * getIntValue yields 0 for a missing key, so a message without level parses to 0, the same as
     * an explicit level of 0.
     */
    var level: Int = 0

    /**
     * 情侣证
     */
    private val KEY_CERTIFICATE_WORDS = "certificate_words"
    var certificate_words: String? = null

    /**
     * 誓言
     */
    private val KEY_SWEAR_WORDS = "swear_words"
    var swear_words: String? = null

    /**
     * 组id
     */
    private val GROUP_ID = "group_id"
    var group_id: String? = null

    private val KEY_RAISE_TYPE = "raise_type"
    /**
     * Only overwritten when the key is present, so parsing a message without raise_type keeps
     * whatever value was set before, which is 0 for a fresh instance.
     */
    var raise_type: Int = 0

    /**
     * 是否显示撤回提示
     */
    private val SHOW_RECALL_TIP = "show_recall_tip"
    var show_recall_tip: Boolean = false

    override fun packData(): JSONObject {
        return JSONObject().apply {
            put(KEY_GIFT_NAME, giftName)
            put(KEY_GIFT_PIC_URL, giftPicUrl)
            put(KEY_TO_USER_NICK_NAME, toUserNickName)
            put(KEY_LEVEL_NAME, levelName)
            put(KEY_FROM_USER_ID, fromUserId)
            put(KEY_TO_USER_ID, toUserId)
            put(KEY_FROM_USER_AVATAR_URL, fromUserAvatarUrl)
            put(KEY_FROM_USER_NICK_NAME, fromUserNickName)
            put(KEY_LEVEL, level)
            put(SHOW_RECALL_TIP,show_recall_tip)
        }
    }

    /**
     * getString returns null for an absent key, so parsing overwrites every string field and
     * clears values set earlier on this instance.
     */
    override fun parseData(data: JSONObject) {
        data.apply {
            giftName = getString(KEY_GIFT_NAME)
            giftPicUrl = getString(KEY_GIFT_PIC_URL)
            toUserNickName = getString(KEY_TO_USER_NICK_NAME)
            levelName = getString(KEY_LEVEL_NAME)
            fromUserId = getString(KEY_FROM_USER_ID)
            toUserId = getString(KEY_TO_USER_ID)
            fromUserAvatarUrl = getString(KEY_FROM_USER_AVATAR_URL)
            fromUserNickName = getString(KEY_FROM_USER_NICK_NAME)
            level = getIntValue(KEY_LEVEL)

            toUserAvatarUrl = getString(KEY_TO_USER_AVATAR_URL)

            certificate_words = getString(KEY_CERTIFICATE_WORDS)
            swear_words = getString(KEY_SWEAR_WORDS)
            group_id = getString(GROUP_ID)

            // The containsKey checks keep the existing raise_type and show_recall_tip values when
            // a key is absent, instead of resetting them to 0 and false as getIntValue and
            // getBooleanValue would.
            if(containsKey(KEY_RAISE_TYPE)){
                raise_type = getIntValue(KEY_RAISE_TYPE)
            }

            if(containsKey(SHOW_RECALL_TIP)){
                show_recall_tip =getBooleanValue(SHOW_RECALL_TIP)
            }
        }
    }
}
