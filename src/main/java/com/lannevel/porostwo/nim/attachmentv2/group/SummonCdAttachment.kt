/*
 * Holds a summon cooldown notice for a user: a cooldown time and a summon type string that the two
 * helper methods test.
 */
package com.lannevel.porostwo.nim.attachmentv2.group

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

class SummonCdAttachment(
    override var actionCode: String,
    override var scene: String
) : JQIMMsgAttachmentV2(actionCode, scene) {

    var userId: String? = null
    var cdTime: Long? = null
    var summonType: String? = null

    /**
     * True only for an exact, case-sensitive match; a null type makes both helpers false.
     */
    fun isSummonBoy(): Boolean {
        return summonType == "summon_male"
    }

    fun isSummonGirl(): Boolean {
        return summonType == "summon_female"
    }

    override fun packChildAttachData(): JSONObject {
        val data = JSONObject()
        return data
    }

    override fun parseChildData(data: JSONObject) {
        userId = data.getString("user_id")
        // getLongValue gives 0 for a missing key, so cdTime is never null after a parse.
        cdTime = data.getLongValue("cd_time")
        summonType = data.getString("summon_type")
    }
}
