/*
 * Wraps a LightUpInfo bean, turning it into the child JSON object when packing and rebuilding it
 * from that object when parsing.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.quickmatch

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.porostwo.business.quickmatch.bean.LightUpInfo
import com.lannevel.porostwo.toJsonObject

/*
    * 云信系统消息 提醒消息
    * 速配中点亮卡片
    * */
class LightUpAttachment(override var actionCode: String, override var scene: String) : JQIMMsgAttachmentV2(actionCode, scene) {
    var lightUpInfo: LightUpInfo? = null
    /**
     * The payload is only the bean, and a null lightUpInfo is handed to toJsonObject as is.
     */
    override fun packChildAttachData(): JSONObject = toJsonObject(lightUpInfo)

    override fun parseChildData(data: JSONObject) {
        lightUpInfo = JSON.parseObject(data.toJSONString(), LightUpInfo::class.java)
    }
}
