/*
 * Carries a wealth-level reward notice made of a title, display text, a level and a list of reward
 * details. It is packed into and parsed from a fastjson object under the same snake_case keys that
 * the @JSONField names declare. Parsing sets only the fields whose key is present, so absent keys
 * leave earlier values or defaults in place.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.system

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.poros.entity.WealthLevelRewardDetailInfo

class WealthLevelRewardAttachment(override var actionCode: String, override var scene: String) : JQIMMsgAttachmentV2(actionCode, scene) {
    @JSONField(name = "title")
    var title: String? = null
    @JSONField(name = "show_text")
    var showText: String? = null
    @JSONField(name = "user_level")
    var userLevel = 0
    @JSONField(name = "reward_info")
    var rewardInfoList: MutableList<WealthLevelRewardDetailInfo>? = null
    override fun packChildAttachData(): JSONObject? {
        val json = JSONObject()
        json.put("title", title)
        json.put("show_text", showText)
        json.put("user_level", userLevel)
        // toJSON turns each WealthLevelRewardDetailInfo into a JSON object, so the list is stored
        // as a JSON array.
        val jsonArray = JSON.toJSON(rewardInfoList)
        json.put("reward_info", jsonArray)
        return json
    }

    override fun parseChildData(data: JSONObject) {
        if (data.containsKey("title")) {
            title = data.getString("title")
        }
        if (data.containsKey("show_text")) {
            showText = data.getString("show_text")
        }
        if (data.containsKey("user_level")) {
            userLevel = data.getIntValue("user_level")
        }
        if (data.containsKey("reward_info")) {
            // Writing the array back to text and reparsing it binds each element to
            // WealthLevelRewardDetailInfo.
            rewardInfoList = JSON.parseArray(data.getJSONArray("reward_info").toJSONString(), WealthLevelRewardDetailInfo::class.java)
        }
    }
}
