/*
 * Receives a CP invite notification: parseChildData fills the relation, both users' ids, avatars
 * and nicknames, the invite state, the rejection text and the popup flags from the incoming JSON.
 * packChildAttachData returns an empty object, so none of these fields are written out when the
 * attachment is packed. The state field is compared against the CP_V2_DIALOG_TYPE constants to
 * tell an invite in progress, a formed CP and a rejection apart.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.system

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

class CPV2InviteAttachment(override var actionCode: String, override var scene: String) :
    JQIMMsgAttachmentV2(actionCode, scene) {

    companion object {
        // CP好友：邀请中
        const val CP_V2_DIALOG_TYPE_INVITE_ING = 1
        // CP好友：结成CP
        const val CP_V2_DIALOG_TYPE_INVITE_SUCCESS = 2
        // CP好友：邀请被拒
        const val CP_V2_DIALOG_TYPE_INVITE_REJECT = 3
    }

    var relationId: String? = null
    var fromUserId: String? = null
    var toUserId: String? = null

    var fromUserAvatar: String? = null
    var toUserAvatar: String? = null

    var fromUserNickName: String? = null
    var toUserNickName: String? = null

    // 邀请狀態 CP_V2_DIALOG_TYPE
    var state = 0
    // 拒绝弹框理由
    var rejectMsg: String? = null
    // 拒绝弹框title
    var rejectTitle: String? = null
    var giftPicUrl: String? = null
    var fromScene: Int? = null
    var ctxParams: String? = null
    var hasCpBenefitTask: Boolean = false

    /**
     * Defaults to showing the popup; parseChildData keeps true unless the payload explicitly sends
     * show_popup.
     */
    var showPopup: Boolean = true

    override fun packChildAttachData(): JSONObject {
        return JSONObject()
    }

    override fun parseChildData(data: JSONObject) {
        // The relation id is read from the group_id key, not from a key named after the field.
        relationId = data.getString("group_id")
        fromUserId = data.getString("from_user_id")
        toUserId = data.getString("to_user_id")
        fromUserAvatar = data.getString("from_user_avatar_url")
        toUserAvatar = data.getString("to_user_avatar_url")
        fromUserNickName = data.getString("from_user_nick_name")
        toUserNickName = data.getString("to_user_nick_name")
        rejectMsg = data.getString("reject_msg")
        rejectTitle = data.getString("reject_title")
        // getIntValue yields 0 for a missing key, so a payload without state gives state 0 rather
        // than an error.
        state = data.getIntValue("state")
        // Although fromScene is nullable, getIntValue never returns null, so a missing entry_type
        // sets fromScene to 0.
        fromScene = data.getIntValue("entry_type")
        giftPicUrl = data.getString("gift_pic_url")
        ctxParams = data.getString("ctx_params")
        // A missing has_cp_benefit_task key reads as false.
        hasCpBenefitTask = data.getBooleanValue("has_cp_benefit_task")
        // getBoolean returns null for a missing key; the elvis then keeps the popup visible,
        // whereas an explicit false hides it.
        showPopup = data.getBoolean("show_popup") ?: true
    }

    override fun toString(): String {
        return "CPV2InviteAttachment(actionCode='$actionCode', scene='$scene', " +
                "relationId=$relationId, fromUserId=$fromUserId, toUserId=$toUserId, " +
                "fromUserAvatar=$fromUserAvatar, toUserAvatar=$toUserAvatar, " +
                "fromUserNickName=$fromUserNickName, toUserNickName=$toUserNickName, " +
                "state=$state, rejectMsg=$rejectMsg, rejectTitle=$rejectTitle, " +
                "giftPicUrl=$giftPicUrl, fromScene=$fromScene, fromSceneIds=$ctxParams, " +
                "hasCpBenefitTask=$hasCpBenefitTask)"
    }
}
