/*
 * Carries a refresh-partner message whose only field, makeNewMate, is read from make_new_mate.
 */
package com.lannevel.porostwo.nim.attachmentv2.group

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

/**
 * 刷新拼桌人员消息
 */
class RefreshPartnerInfoAttachment(
    override var actionCode: String,
    override var scene: String
) : JQIMMsgAttachmentV2(actionCode, scene) {

    // 是否要换一批人
    var makeNewMate: Boolean? = null

    /**
     * Packing sends an empty child object, so makeNewMate is never written out.
     */
    override fun packChildAttachData(): JSONObject {
        return JSONObject()
    }

    override fun parseChildData(data: JSONObject) {
         // getBooleanValue gives false for a missing key, so makeNewMate is never null after
         // parsing.
         makeNewMate = data.getBooleanValue("make_new_mate")
    }

}
