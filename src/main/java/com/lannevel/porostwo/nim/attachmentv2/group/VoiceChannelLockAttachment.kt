/*
 * Carries the two owner user ids for a voice channel lock event; packChildAttachData and
 * parseChildData write and read the same two keys.
 */
package com.lannevel.porostwo.nim.attachmentv2.group

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

class VoiceChannelLockAttachment(
    override var actionCode: String,
    override var scene: String
) : JQIMMsgAttachmentV2(actionCode, scene) {

    /**
     * The JSONField names match the keys used by the pack and parse methods, so fastjson bean
     * serialization gives the same names.
     */
    @JSONField(name = "owner_user_id1")
    var ownerUserId1: String? = null

    @JSONField(name = "owner_user_id2")
    var ownerUserId2: String? = null

    override fun packChildAttachData(): JSONObject {
        val data = JSONObject()
        data["owner_user_id1"] = ownerUserId1
        data["owner_user_id2"] = ownerUserId2
        return data
    }

    override fun parseChildData(data: JSONObject) {
        ownerUserId1 = data.getString("owner_user_id1")
        ownerUserId2 = data.getString("owner_user_id2")
    }
}
