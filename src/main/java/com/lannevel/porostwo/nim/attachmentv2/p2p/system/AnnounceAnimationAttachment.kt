/*
 * Carries an announcement animation message in both directions: packChildAttachData writes the ten
 * string fields under snake_case keys, and parseChildData reads them back from the same keys.
 * toFamilyAnnounceAttach then copies a subset of them into a FamilyAnnounceAttach for the family
 * announcement display. Every field is nullable, and a key absent from the incoming JSON leaves
 * its field null.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.system

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.porostwo.business.family.tencent.attach.FamilyAnnounceAttach

class AnnounceAnimationAttachment(override var actionCode: String, override var scene: String) :
    JQIMMsgAttachmentV2(actionCode, scene) {

    var titleBg: String? = null
    var title: String? = null
    var animationName: String? = null
    var animationType: String? = null
    var fromUserAvatarUrl: String? = null
    var toUserAvatarUrl: String? = null
    var curAnnounceTxt: String? = null
    var fromUserNickName: String? = null
    var toUserNickName: String? = null
    var beginTime: String? = null

    /**
     * Uses the same key for each field as parseChildData, so packing and then parsing returns
     * identical values. A null field is stored as a null entry under its key.
     */
    override fun packChildAttachData(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject["title_bg"] = titleBg
        jsonObject["title"] = title
        jsonObject["animation_name"] = animationName
        jsonObject["animation_type"] = animationType
        jsonObject["from_user_avatar_url"] = fromUserAvatarUrl
        jsonObject["to_user_avatar_url"] = toUserAvatarUrl
        jsonObject["cur_announce_txt"] = curAnnounceTxt
        jsonObject["from_user_nick_name"] = fromUserNickName
        jsonObject["to_user_nick_name"] = toUserNickName
        jsonObject["begin_time"] = beginTime
        return jsonObject
    }

    /**
     * Each getString returns null when its key is absent, so a partial payload overwrites earlier
     * values with null.
     */
    override fun parseChildData(data: JSONObject) {
        titleBg = data.getString("title_bg")
        title = data.getString("title")
        animationName = data.getString("animation_name")
        animationType = data.getString("animation_type")
        fromUserAvatarUrl = data.getString("from_user_avatar_url")
        toUserAvatarUrl = data.getString("to_user_avatar_url")
        curAnnounceTxt = data.getString("cur_announce_txt")
        fromUserNickName = data.getString("from_user_nick_name")
        toUserNickName = data.getString("to_user_nick_name")
        beginTime = data.getString("begin_time")
    }

    /**
     * Builds the family attach with the fixed code "578". The avatar, nickname and begin-time
     * fields fall back to an empty string when null, while curAnnounceText and announceAnimName
     * are passed through and may stay null. The title, titleBg and animationType values are not
     * copied.
     */
    fun toFamilyAnnounceAttach(): FamilyAnnounceAttach {
        val attach = FamilyAnnounceAttach("578").apply {
            from_user_avatar_url = fromUserAvatarUrl ?: ""
            to_user_avatar_url = toUserAvatarUrl ?: ""
            from_user_nick_name = fromUserNickName ?: ""
            to_user_nick_name = toUserNickName ?: ""
            begin_time = beginTime ?: ""
            curAnnounceText = curAnnounceTxt
            announceAnimName = animationName
        }
        return attach
    }

    /**
     * Lists only the routing fields, the title fields and the animation name, so the avatars,
     * nicknames, announcement text and begin time do not appear in logs.
     */
    override fun toString(): String {
        return "AnnounceAnimationAttachment(actionCode='$actionCode', scene='$scene', titleBg=$titleBg, title=$title, animationName=$animationName)"
    }
}
