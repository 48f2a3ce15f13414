/*
 * Holds the payload of an avatar dress purchase or lottery event: the result info, the giver and
 * receiver user objects, and an event type that isLaunchLottery checks. packChildAttachData puts
 * the nested objects into the JSON as they are. parseChildData maps each one back to its class
 * only when it is present.
 */
package com.lannevel.porostwo.nim.attachmentv2.group

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.porostwo.business.dress.lottery.AvatarGiftResultInfo
import com.lannevel.porostwo.business.dress.lottery.PersonalDressUserInfo

class AvatarDressBuyOrLotteryAttachment(override var actionCode: String, override var scene: String) : JQIMMsgAttachmentV2(actionCode, scene) {

    @JSONField(name = "info")
    var resultInfo: AvatarGiftResultInfo? = null//数据
    @JSONField(name = "from_user_info")
    var fromUserInfo: PersonalDressUserInfo? = null//送礼者
    @JSONField(name = "to_user_info")
    var toUserInfo: PersonalDressUserInfo? = null//受礼者
    @JSONField(name = "event_type")
    var eventType: String? = null//缺少的时候是购买，存在的时候是发起抽奖

    override fun packChildAttachData(): JSONObject? {
        val result = JSONObject()
        result.put("info", resultInfo)
        result.put("from_user_info", fromUserInfo)
        result.put("to_user_info", toUserInfo)
        result.put("event_type", eventType)
        return result
    }

    override fun parseChildData(data: JSONObject) {
        data.run {
            // Each nested object is read only when its key exists and holds a JSON object. Absent
            // or null entries leave the field at its earlier value, which is null by default.
            if (containsKey("info") && getJSONObject("info") != null)
                resultInfo = getObject("info", AvatarGiftResultInfo::class.java)
            if (containsKey("from_user_info") && getJSONObject("from_user_info") != null)
                fromUserInfo = getObject("from_user_info", PersonalDressUserInfo::class.java)
            if (containsKey("to_user_info") && getJSONObject("to_user_info") != null)
                toUserInfo = getObject("to_user_info", PersonalDressUserInfo::class.java)
            // Unlike the nested objects, a present key with a null value still overwrites
            // eventType with null.
            if (containsKey("event_type"))
                eventType = getString("event_type")
        }
    }

    /**
     * True only for the exact string "launch_lottery". Null or any other value, including one that
     * differs only in case, gives false.
     */
    fun isLaunchLottery():Boolean {
        if (eventType=="launch_lottery"){
            return true
        }
        return  false
    }
}
