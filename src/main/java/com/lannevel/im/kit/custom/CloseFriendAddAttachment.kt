/*
 * Holds the fields of a custom attachment that pairs your own and the other user's id, nickname
 * and avatar with gift, title, relation, family, reject and result fields. packChildAttachData
 * copies the fields into a fastjson object under the companion keys. parseChildData reads them
 * back inside one runCatching block. Both isResult and kinIsSuccess use the key "kin_is_success".
 * The invite texts, price and duration are read on parse but not packed.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

class CloseFriendAddAttachment(actionCode: String, scene: String) : JQIMMsgAttachmentV2(actionCode, scene) {
    /**
     * These redeclare actionCode and scene as mutable overrides, set from the constructor
     * arguments, so they can be changed after construction.
     */
    override var actionCode = actionCode
    override var scene = scene
    var recId: String? = null
    var giftIcon: String? = null
    var giftId = 0
    var title: String? = null
    var title1: String? = null
    var title2: String? = null
    var rejectTitle:String?=null
    var rejectMsg:String?=null
    var kinIsSuccess =false
    var taterUserId //对方用户id
            : String? = null
    var userId //自己的用户id
            : String? = null
    var taterUserName //对方用户昵称
            : String? = null
    var taterUserAvatar //对方用户头像
            : String? = null
    var userName //自己的用户昵称
            : String? = null
    var userAvatar //自己的用户头像
            : String? = null
    var familyId: String? = null
    var familyTeamId: String? = null
    var kinRelationDesc //关系名称
            : String? = null
    var kinType //关系类型
            = 0
    /**
     * isResult is packed under KEY_RESULT, which is the same string as the literal key used for
     * kinIsSuccess. After parseChildData both hold the value of that one key.
     */
    var isResult = false
    var isCronyXinwuTest = false
    var isReject = false
    /**
     * inviteDesc, inviteSmallDesc, price and duration are set only by parseChildData;
     * packChildAttachData writes none of them. price is read from "gift_price".
     */
    var inviteDesc: String? = null
    var inviteSmallDesc: String? = null
    var price = 0
    var duration = 0
    override fun packChildAttachData(): JSONObject? {
        val data = JSONObject()
        data[KEY_REC_ID] = recId
        data[KEY_KIN_TYPE] = kinType
        data[KEY_RESULT] = isResult
        data[KEY_GIFT_ICON] = giftIcon
        data[KEY_GIFT_ID] = giftId
        data[KEY_TITLE] = title
        data[KEY_TITLE1] = title1
        data[KEY_TITLE2] = title2
        data[KEY_TARGET_ID] = taterUserId
        data[KEY_USER_ID] = userId
        data[KEY_REJECT] = isReject
        data[KEY_TARGET_NAME] = taterUserName
        data[KEY_TARGET_AVATAR] = taterUserAvatar
        data[KEY_USER_NAME] = userName
        data[KEY_USER_AVATAR] = userAvatar
        data[KEY_FAMILY_ID] = familyId
        data[KEY_FAMILY_TEAM_ID] = familyTeamId
        data[KEY_RELATION_DEC] = kinRelationDesc
        data["reject_msg"] = rejectMsg
        data["reject_title"] = rejectTitle
        // This is the same key as KEY_RESULT written above, so this put replaces isResult in the
        // packed object. For example, isResult = true and kinIsSuccess = false packs as false.
        data["kin_is_success"] = kinIsSuccess
        data[IS_CRONY_XINWU_TEST] = isCronyXinwuTest
        return data
    }

    override fun parseChildData(data: JSONObject) {
        // Any exception ends the block at the read that failed and is swallowed. Fields assigned
        // before that read keep their new values, and those after it keep their old ones.
        runCatching {
            recId = data.getString(KEY_REC_ID)
            giftIcon = data.getString(KEY_GIFT_ICON)
            title = data.getString(KEY_TITLE)
            title1 = data.getString(KEY_TITLE1)
            title2 = data.getString(KEY_TITLE2)
            taterUserId = data.getString(KEY_TARGET_ID)
            userId = data.getString(KEY_USER_ID)
            taterUserName = data.getString(KEY_TARGET_NAME)
            taterUserAvatar = data.getString(KEY_TARGET_AVATAR)
            userName = data.getString(KEY_USER_NAME)
            userAvatar = data.getString(KEY_USER_AVATAR)
            familyId = data.getString(KEY_FAMILY_ID)
            familyTeamId = data.getString(KEY_FAMILY_TEAM_ID)
            kinRelationDesc = data.getString(KEY_RELATION_DEC)

            // Integer and Boolean reads fall back through ?: when the key is absent or null, while
            // string reads just become null.
            giftId = data.getInteger("gift_id") ?: 0
            kinType = data.getInteger(KEY_KIN_TYPE) ?: 0
            // KEY_RESULT is "kin_is_success", the same key that is read again into kinIsSuccess
            // below.
            isResult = data.getBoolean(KEY_RESULT) ?: false
            isReject = data.getBoolean(KEY_REJECT) ?: false
            inviteDesc = data.getString("invite_desc")
            inviteSmallDesc = data.getString("invite_small_desc")
            price = data.getInteger("gift_price") ?: 0
            duration = data.getInteger("duration") ?: 0
            rejectMsg = data.getString("reject_msg")
            rejectTitle = data.getString("reject_title")
            // Falls back to false when absent, like the flags above.
            kinIsSuccess = data.getBoolean("kin_is_success") ?: false
            // There is no fallback here. If the key is missing, the null result cannot be stored
            // in the non-null Boolean and throws. That throw comes after every other field is set,
            // and runCatching absorbs it.
            isCronyXinwuTest = data.getBoolean(IS_CRONY_XINWU_TEST)
        }

    }

    /**
     * These are the wire key names. reject_msg, reject_title, gift_price and duration are written
     * as literals at their use sites instead of constants.
     */
    companion object {
        private const val KEY_GIFT_ID = "gift_id"
        private const val KEY_GIFT_ICON = "gift_icon"
        private const val KEY_TITLE = "kin_title"
        private const val KEY_TITLE1 = "kin_big_desc"
        private const val KEY_TITLE2 = "kin_small_desc"
        private const val KEY_REC_ID = "rec_id"
        private const val KEY_TARGET_ID = "target_user_id"
        private const val KEY_USER_ID = "user_id"
        private const val KEY_TARGET_NAME = "target_nick_name"
        private const val KEY_TARGET_AVATAR = "target_avatar_url"
        private const val KEY_USER_NAME = "user_nick_name"
        private const val KEY_USER_AVATAR = "user_avatar_url"
        private const val KEY_FAMILY_ID = "family_id"
        private const val KEY_FAMILY_TEAM_ID = "family_team_id"
        private const val KEY_KIN_TYPE = "kin_type"
        private const val KEY_RESULT = "kin_is_success"
        private const val KEY_REJECT = "is_reject"
        private const val KEY_RELATION_DEC = "kin_relation_desc"
        private const val KEY_INVITE_DESC = "invite_desc"
        private const val KEY_INVITE_SMALL_DESC = "invite_small_desc"
        private const val IS_CRONY_XINWU_TEST = "is_crony_xinwu_test"
    }
}
