/*
 * Holds a rating message's gift details and the uploader and target users' ids and avatars, all
 * read from fastjson child data by parseChildData in one pass. getRecvGiftUserId then picks
 * whichever of the two users is not the signed-in account. Packing returns a new JSONObject with
 * no fields.
 */
package com.lannevel.porostwo.nim.attachmentv2.group

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.poros.utils.AccountUtil

class WZRateAttachment(
    override var actionCode: String,
    override var scene: String
) : JQIMMsgAttachmentV2(actionCode, scene) {
    var title: String? = null
    var isUpgrade: Boolean? = null
    var currentStars: Int? = null
    var desc: String? = null
    var options: List<String>? = null
    var giftId: Int? = null
    var giftName: String? = null
    var giftPrice: String? = null
    var giftTip: String? = null
    var giftIcon: String? = null
    var uploaderUserId: String? = null
    var targetUserId: String? = null
    var uploaderAvatarUrl: String? = null
    var targetAvatarUrl: String? = null
    var recordId: String? = null

    /**
     * Returns targetUserId when it differs from the signed-in id, else uploaderUserId when that
     * differs, else null; e.g. signed in as "7" with target "7" and uploader "9", the result is
     * "9". A null targetUserId differs from any non-null id, so null is returned from the first
     * check.
     */
    fun getRecvGiftUserId(): String? {
        if (targetUserId != AccountUtil.getUserIdOrEmpty()){
            return targetUserId
        }
        if (uploaderUserId != AccountUtil.getUserIdOrEmpty()){
            return uploaderUserId
        }
        return null
    }

    override fun parseChildData(data: JSONObject) {
        title = data.getString("title")
        // getBooleanValue and getIntValue give false and 0 for a missing key, so isUpgrade,
        // currentStars and giftId are never null after parsing, unlike the getString fields.
        isUpgrade = data.getBooleanValue("is_upgrade")
        currentStars = data.getIntValue("current_stars")
        desc = data.getString("desc")
        options = GsonUtils.fromJson(
            data.getString("options"),
            object :  TypeToken<List<String>>() {}.type)
        giftId = data.getIntValue("gift_id")
        giftName = data.getString("gift_name")
        giftPrice = data.getString("gift_price")
        giftTip = data.getString("gift_tip")
        giftIcon = data.getString("gift_icon")
        uploaderUserId = data.getString("uploader_user_id")
        targetUserId = data.getString("target_user_id")
        uploaderAvatarUrl = data.getString("uploader_avatar_url")
        targetAvatarUrl = data.getString("target_avatar_url")
        recordId = data.getString("record_id")
    }

    override fun packChildAttachData(): JSONObject {
        return JSONObject()
    }
}
