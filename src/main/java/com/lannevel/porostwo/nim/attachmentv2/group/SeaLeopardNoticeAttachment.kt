/*
 * Holds a group message that shows a titled notice, with a hide delay, a target uid, a priority
 * and a highlight flag; parseChildData fills these fields from the message's JSON.
 */
package com.lannevel.porostwo.nim.attachmentv2.group

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import util.MathUtil

class SeaLeopardNoticeAttachment(
    override var actionCode: String,
    override var scene: String
) : JQIMMsgAttachmentV2(actionCode, scene) {

    //标题
    var title: String? = null

    //内容
    var msg: String? = null

    //持续时间
    var hiddenDuration: Int? = 3

    var targetAccount: String? = null

    var priority: Int = 0

    /**
     * 是否高亮显示
     */
    var highlight: Boolean = false


    override fun packChildAttachData(): JSONObject {
        val object1 = JSONObject()
        return object1
    }

    override fun parseChildData(data: JSONObject) {
        title = data.getString("title")
        msg = data.getString("msg")
        // A missing key gives 3, while a present key gives its int value (0 when the value is
        // null) passed through MathUtil.orDefault with 1.
        hiddenDuration = if (data.containsKey("hidden_duration")) {
            MathUtil.orDefault(data.getIntValue("hidden_duration"), 1)
        } else {
            3
        }
        targetAccount = data.getString("uid")
        priority = data.getIntValue("priority")
        // Only the integer 1 turns highlight on; a missing key reads as 0, so it stays off.
        highlight = data.getIntValue("highlight") == 1
    }
}
