/*
 * Carries a couple-room handshake pack event: the pack info, the ids of the users it is to be
 * shown to, the room id and the source of the message. packChildAttachData writes the four fields
 * under their snake_case keys. parseChildData reads back only the keys that are present and leaves
 * the other fields unchanged.
 */
package com.lannevel.porostwo.nim.attachmentv2.group

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.poros.entity.CoupleRoom

/**
 * 扣人弹消息处理
 */
class CPShakehandPackAttachment(override var actionCode: String, override var scene: String) : JQIMMsgAttachmentV2(actionCode, scene) {
    @JSONField(name = "cp_handshake_pack_info")
    var welleRiaPackInfo: CoupleRoom.WelleRiaPackInfo? = null//送的扣人弹信息
    @JSONField(name = "show_user_ids")
    var showUserIds: ArrayList<String>? = null//需要展示的用户Id
    @JSONField(name = "room_id")
    var roomId: String? = ""
    @JSONField(name = "scene_from")
    var sceneFrom: String? = ""//区分消息来源  来源取值：1.接口请求 2.礼物播报

    override fun packChildAttachData(): JSONObject? {
        val result = JSONObject()
        result.put("cp_handshake_pack_info", welleRiaPackInfo)
        result.put("show_user_ids", showUserIds)
        result.put("room_id", roomId)
        result.put("scene_from", sceneFrom)
        return result
    }

    override fun parseChildData(data: JSONObject) {
        data.run {
            if (containsKey("cp_handshake_pack_info") && getJSONObject("cp_handshake_pack_info") != null)
                welleRiaPackInfo = getObject("cp_handshake_pack_info", CoupleRoom.WelleRiaPackInfo::class.java)
            // The id array is written back out as JSON text, parsed again as a String list and
            // copied into a new ArrayList. As a result, showUserIds never shares the JSONObject's
            // own array.
            if (containsKey("show_user_ids") && getJSONArray("show_user_ids") != null) {
                val jsonArray = getJSONArray("show_user_ids")
                showUserIds = ArrayList<String>().apply {
                    addAll(JSON.parseArray(jsonArray.toJSONString(), String::class.java))
                }
            }
            // A present key with a null value sets roomId to null, replacing the "" default. An
            // absent key keeps the current value. The same holds for sceneFrom below.
            if (containsKey("room_id"))
                roomId = getString("room_id")
            if (containsKey("scene_from"))
                sceneFrom = getString("scene_from")
        }
    }
}
