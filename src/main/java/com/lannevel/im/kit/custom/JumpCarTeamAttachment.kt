/*
 * Share card attachment that holds an image URL, a community id, a server id, a text, a type and a
 * button text, and converts them to and from a JSON object.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

/**
 * 分享约局（大的图片）
 */
class JumpCarTeamAttachment : CustomAttachment(ACTION_JOIN_CAR_TEAM) {
    var imageUrl //图片
            : String? = null
    var communityId //约局聊天室id
            : String? = null
    var serverId: String? = null
    var text //小标题
            : String? = null
    var type: String? = null
    fun isSmallImage(): Boolean {
        // Returns true only for the exact string has_button, so a null or any other type gives
        // false.
        return type == "has_button"
    }

    var buttonText //button的文字
            : String? = null


    /**
     * The server_id key is not written here, although parseData reads it.
     */
    override fun packData(): JSONObject {
        val data = JSONObject()
        data.put("image_url", imageUrl)
        data.put("community_id", communityId)
        data.put("text", text)
        data.put("type", type)
        data.put("button_text", buttonText)
        return data
    }

    /**
     * The object must not be null, and each absent key sets its field to null.
     */
    override fun parseData(data: JSONObject) {
        imageUrl = data.getString("image_url")
        communityId = data.getString("community_id")
        serverId = data.getString("server_id")
        text = data.getString("text")
        type = data.getString("type")
        buttonText = data.getString("button_text")
    }

    companion object {
        const val ACTION_JOIN_CAR_TEAM = "share_community"
    }
}
