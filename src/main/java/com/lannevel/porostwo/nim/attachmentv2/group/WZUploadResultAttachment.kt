/*
 * Holds the string fields of a game upload result, one per snake_case key of the child data.
 * packChildAttachData writes none of them back and returns an empty object.
 */
package com.lannevel.porostwo.nim.attachmentv2.group

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

class WZUploadResultAttachment(
    override var actionCode: String,
    override var scene: String
) : JQIMMsgAttachmentV2(actionCode, scene) {
    var recordId: String? = null
    var resultPicUrl: String? = null
    var result: String? = null
    var gameMode: String? = null
    var gameStartTime: String? = null
    var targetUserId: String? = null
    var status: String? = null

    /**
     * getString is used for every key, so a missing key leaves its field null and a numeric value
     * is kept in its string form.
     */
    override fun parseChildData(data: JSONObject) {
        recordId = data.getString("record_id")
        resultPicUrl = data.getString("result_pic_url")
        result = data.getString("result")
        gameMode = data.getString("game_mode")
        gameStartTime = data.getString("game_start_time")
        targetUserId = data.getString("target_user_id")
        status = data.getString("status")
    }

    override fun packChildAttachData(): JSONObject {
        return JSONObject()
    }

}
