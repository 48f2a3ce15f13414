/*
 * Holds an add-friend payload as a LightUpInfo bean, converted to and from the child JSON object
 * by the two overrides.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.quickmatch

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.porostwo.business.quickmatch.bean.LightUpInfo
import com.lannevel.porostwo.toJsonObject

class AddFriendAttachment(override var actionCode: String, override var scene: String) : JQIMMsgAttachmentV2(actionCode, scene) {
    var addFriendInfo: LightUpInfo? = null
    override fun packChildAttachData() = toJsonObject(addFriendInfo)
    override fun parseChildData(data: JSONObject) {
        // Serialises the object to text and reparses it so fastjson binds its keys onto
        // LightUpInfo.
        addFriendInfo = JSON.parseObject(data.toJSONString(), LightUpInfo::class.java)
    }
}
