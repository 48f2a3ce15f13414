/*
 * Carries a new-style CP level change notice: the level number and name, its picture, the left and
 * right users' ids, nicknames and avatars, an explanatory text and a certificate.
 * packChildAttachData and parseChildData map all eleven fields to and from the same snake_case
 * keys. Unlike the other attachments here, parsing does not check whether a key exists.
 */
package com.lannevel.porostwo.nim.attachmentv2.group

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

/**
 * 绑定新版 Cp 等级变化后的消息处理
 */

class CpV2LevelChangedAttachment(override var actionCode: String, override var scene: String) : JQIMMsgAttachmentV2(actionCode, scene) {

    var level = 0//等级

    @JSONField(name = "level_name")
    var levelName: String? = null//等级名称

    @JSONField(name = "level_pic_url")
    var levelPicUrl: String? = null//等级图片

    @JSONField(name = "left_user_id")
    var leftUserId: String? = null//左侧用户id

    @JSONField(name = "right_user_id")
    var rightUserId: String? = null//右侧用户id

    @JSONField(name = "left_nick_name")
    var leftNickName: String? = null//左侧用户昵称

    @JSONField(name = "right_nick_name")
    var rightNickName: String? = null//右侧用户昵称

    @JSONField(name = "left_avatar_url")
    var leftAvatarUrl: String? = null//左侧用户头像

    @JSONField(name = "right_avatar_url")
    var rightAvatarUrl: String? = null//右侧用户头像

    @JSONField(name = "cp_text")
    var cpText: String? = null//说明文案

    @JSONField(name = "certificate_url")
    var certificateUrl: String? = null//证书

    /**
     * Null fields are put into the map as null values. Level is always written, and it is 0 if
     * never set.
     */
    override fun packChildAttachData(): JSONObject? {
        val result = JSONObject()
        result.put("level", level)
        result.put("level_name", levelName)
        result.put("level_pic_url", levelPicUrl)
        result.put("left_user_id", leftUserId)
        result.put("right_user_id", rightUserId)
        result.put("left_nick_name", leftNickName)
        result.put("right_nick_name", rightNickName)
        result.put("left_avatar_url", leftAvatarUrl)
        result.put("right_avatar_url", rightAvatarUrl)
        result.put("cp_text", cpText)
        result.put("certificate_url", certificateUrl)
        return result
    }

    override fun parseChildData(data: JSONObject) {
        // Assigns every field without checking for its key. A payload that lacks a key clears that
        // field to null, or sets level to 0, rather than keeping the earlier value.
        data.run {
            level = getIntValue("level")
            levelName = getString("level_name")
            levelPicUrl = getString("level_pic_url")
            leftUserId = getString("left_user_id")
            rightUserId = getString("right_user_id")
            leftNickName = getString("left_nick_name")
            rightNickName = getString("right_nick_name")
            leftAvatarUrl = getString("left_avatar_url")
            rightAvatarUrl = getString("right_avatar_url")
            cpText = getString("cp_text")
            certificateUrl = getString("certificate_url")
        }
    }
}
