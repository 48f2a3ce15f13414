/*
 * Wraps a LightUpInfo bean, the same bean type the light-up and round-start attachments use,
 * packed into and parsed from the child JSON object.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.quickmatch

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.porostwo.business.quickmatch.bean.LightUpInfo
import com.lannevel.porostwo.toJsonObject

/*
    * 云信系统消息 提醒消息 主要结束本轮匹配结果
    * */
class RoundEndAttachment(override var actionCode: String, override var scene: String) : JQIMMsgAttachmentV2(actionCode, scene) {
    var endInfo: LightUpInfo? = null
    override fun packChildAttachData(): JSONObject = toJsonObject(endInfo)

    override fun parseChildData(data: JSONObject) {
        // fastjson binds the reparsed text onto LightUpInfo.
        endInfo = JSON.parseObject(data.toJSONString(), LightUpInfo::class.java)
    }
}
