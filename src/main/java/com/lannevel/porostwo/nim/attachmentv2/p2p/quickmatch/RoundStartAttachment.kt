/*
 * Wraps a LightUpInfo bean, packed into and parsed from the child JSON object like the other
 * LightUpInfo attachments.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.quickmatch

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.porostwo.business.quickmatch.bean.LightUpInfo
import com.lannevel.porostwo.toJsonObject

/*
    * 云信系统消息 提醒消息
    * 速配本轮匹配对象
    * */
class RoundStartAttachment(override var actionCode: String, override var scene: String) : JQIMMsgAttachmentV2(actionCode, scene) {
    var startIndo: LightUpInfo? = null
    /**
     * Unlike its sibling attachments, this override declares a nullable return type.
     */
    override fun packChildAttachData(): JSONObject? = toJsonObject(startIndo)

    override fun parseChildData(data: JSONObject) {
        // fastjson binds the reparsed text onto LightUpInfo fields.
        startIndo = JSON.parseObject(data.toJSONString(), LightUpInfo::class.java)
    }
}
