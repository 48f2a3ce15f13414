/*
 * Wraps a MatchSuccessInfo bean, packed into and parsed from the child JSON object.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.quickmatch

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.porostwo.business.quickmatch.bean.MatchSuccessInfo
import com.lannevel.porostwo.toJsonObject

/*
    * 云信系统消息 提醒消息
    * 速配匹配成功消息
    * */
class MatchSuccessAttachment(override var actionCode: String, override var scene: String) : JQIMMsgAttachmentV2(actionCode, scene) {
    var successInfo: MatchSuccessInfo? = null
    /**
     * The bean is the whole payload, so no other fields are written.
     */
    override fun packChildAttachData(): JSONObject = toJsonObject(successInfo)

    override fun parseChildData(data: JSONObject) {
        // Going through a JSON string lets fastjson bind the generic object's keys onto
        // MatchSuccessInfo properties.
        successInfo = JSON.parseObject(data.toJSONString(), MatchSuccessInfo::class.java)
    }
}
