/*
 * Carries a family good-news announcement animation notice as a message attachment.
 * packChildAttachData builds a JSON payload from the fields, and parseChildData fills the fields
 * back from one, both using the same snake_case keys as the @JSONField annotations. Parsing turns
 * missing or null strings into "" and missing numbers into 0, so no string field is null after a
 * parse. toFamilyAnnounceAttach then copies part of that parsed state into a FamilyAnnounceAttach.
 */
package com.lannevel.porostwo.nim.attachmentv2.group

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.porostwo.business.family.tencent.attach.FamilyAnnounceAttach

/**
 * 家族，喜讯公告动画
 */
class AnnounceAnimationCproomNoticeAttachment(override var actionCode: String, override var scene: String) :
    JQIMMsgAttachmentV2(actionCode, scene) {

    @JSONField(name = "event_id")
    var eventId: String? = ""
    @JSONField(name = "room_id")
    var roomId: String? = ""
    /**
     * Read with getIntValue, so a missing or null label_type becomes 0. toFamilyAnnounceAttach
     * passes it on as decimal text, so 2 becomes "2".
     */
    @JSONField(name = "label_type")
    var labelType = 0 // 喜讯等级
    @JSONField(name = "marriage_type")
    var marriageType: String? = "" // 是否结婚
    @JSONField(name = "title_bg")
    var titleBg: String? = "" // 标题背景
    @JSONField(name = "title")
    var title: String? = "" // 标题
    @JSONField(name = "animation_name")
    var animationName: String? = "" // 动画
    @JSONField(name = "animation_type")
    var animationType: String? = "" // 动画类别
    @JSONField(name = "from_user_id")
    var fromUserId: String? = ""
    @JSONField(name = "from_user_nick_name")
    var fromUserNickName: String? = ""
    @JSONField(name = "from_user_avatar_url")
    var fromUserAvatarUrl: String? = ""
    @JSONField(name = "to_user_id")
    var toUserId: String? = ""
    @JSONField(name = "to_user_nick_name")
    var toUserNickName: String? = ""
    @JSONField(name = "to_user_avatar_url")
    var toUserAvatarUrl: String? = ""
    @JSONField(name = "begin_time")
    var beginTime: String? = ""
    @JSONField(name = "end_time")
    var endTime: String? = ""
    @JSONField(name = "duration_txt")
    var durationTxt: String? = ""
    @JSONField(name = "cur_announce_txt")
    var curAnnounceTxt: String? = ""//动画说明文案
    /**
     * Read with getLongValue, so it is 0 when the key is absent. toFamilyAnnounceAttach does not
     * copy it.
     */
    @JSONField(name = "server_time")
    var serverTime = 0L

    override fun packChildAttachData(): JSONObject? {
        // Fields are put as they are, nulls included, so a field set to null after construction
        // goes into the map as a null value rather than as "".
        val data = JSONObject()
        data["event_id"] = eventId
        data["room_id"] = roomId
        data["label_type"] = labelType
        data["marriage_type"] = marriageType
        data["title_bg"] = titleBg
        data["title"] = title
        data["animation_name"] = animationName
        data["animation_type"] = animationType
        data["from_user_id"] = fromUserId
        data["from_user_nick_name"] = fromUserNickName
        data["from_user_avatar_url"] = fromUserAvatarUrl
        data["to_user_id"] = toUserId
        data["to_user_nick_name"] = toUserNickName
        data["to_user_avatar_url"] = toUserAvatarUrl
        data["begin_time"] = beginTime
        data["end_time"] = endTime
        data["duration_txt"] = durationTxt
        data["cur_announce_txt"] = curAnnounceTxt
        data["server_time"] = serverTime
        return data
    }

    override fun parseChildData(data: JSONObject) {
        data.let {
            // Every string read falls back to "". A payload that lacks a key therefore resets that
            // field to "" instead of keeping its earlier value.
            eventId = it.getString("event_id") ?: ""
            roomId = it.getString("room_id") ?: ""
            labelType = it.getIntValue("label_type")
            marriageType = it.getString("marriage_type") ?: ""
            titleBg = it.getString("title_bg") ?: ""
            title = it.getString("title") ?: ""
            animationName = it.getString("animation_name") ?: ""
            animationType = it.getString("animation_type") ?: ""
            fromUserId = it.getString("from_user_id") ?: ""
            fromUserNickName = it.getString("from_user_nick_name") ?: ""
            fromUserAvatarUrl = it.getString("from_user_avatar_url") ?: ""
            toUserId = it.getString("to_user_id") ?: ""
            toUserNickName = it.getString("to_user_nick_name") ?: ""
            toUserAvatarUrl = it.getString("to_user_avatar_url") ?: ""
            beginTime = it.getString("begin_time") ?: ""
            endTime = it.getString("end_time") ?: ""
            durationTxt = it.getString("duration_txt") ?: ""
            curAnnounceTxt = it.getString("cur_announce_txt") ?: ""
            serverTime = it.getLongValue("server_time")

        }
    }

    /**
     * Builds a new FamilyAnnounceAttach with the fixed "578" argument and copies only the fields
     * below into it. eventId, roomId, marriageType, titleBg, title, animationType and serverTime
     * are not carried over. Avatars, nicknames and times fall back to "" when null, while the ids,
     * announce text and animation name are passed on as they are.
     */
    fun toFamilyAnnounceAttach(): FamilyAnnounceAttach {
        val family = FamilyAnnounceAttach("578")
        family.from_user_avatar_url = fromUserAvatarUrl ?: ""
        family.to_user_avatar_url = toUserAvatarUrl ?: ""
        family.from_user_nick_name = fromUserNickName ?: ""
        family.to_user_nick_name = toUserNickName ?: ""
        family.begin_time = beginTime ?: ""
        family.end_time = endTime ?: ""
        family.duration_txt = durationTxt ?: ""
        family.fromUserId = fromUserId
        family.toUserId = toUserId
        family.announceLevel = labelType.toString()
        family.curAnnounceText = curAnnounceTxt
        family.announceAnimName = animationName
        return family
    }

    /**
     * Prints only four fields, so two notices that differ only in other fields print the same.
     */
    override fun toString(): String {
        return "AnnounceAnimationCproomNoticeAttachment(eventId=$eventId, roomId=$roomId, labelType=$labelType, animationName=$animationName)"
    }


}
