/*
 * Holds a party-game bell-ring notice with the sender's profile, a message and an end timestamp.
 * packChildAttachData and parseChildData write and read the same eight snake_case keys.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.system

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

class PartyGameBellRingAttachment(override var actionCode: String, override var scene: String) : JQIMMsgAttachmentV2(actionCode, scene) {

    var dispatchId: String?=null
    var maleUserId: String?=null
    var avatarUrl: String?=null
    var nickName: String?=null
    var message: String?=null
    /**
     * getLongValue turns a missing "end_timestamp" into 0, the same as this default.
     */
    var endTimestamp:Long=0
    var gender:Int=0
    var age:Int=0

    override fun packChildAttachData(): JSONObject {
        val data = JSONObject()
        data.put("dispatch_id", dispatchId)
        data.put("male_user_id", maleUserId)
        data.put("avatar_url", avatarUrl)
        data.put("nick_name", nickName)
        data.put("message", message)
        data.put("end_timestamp", endTimestamp)
        data.put("gender", gender)
        data.put("age", age)
        return data
    }

    /**
     * A missing key gives a null string or 0 for the numbers, which matches the field defaults.
     */
    override fun parseChildData(data: JSONObject) {
        dispatchId=data.getString("dispatch_id")
        maleUserId=data.getString("male_user_id")
        avatarUrl=data.getString("avatar_url")
        nickName=data.getString("nick_name")
        message=data.getString("message")
        endTimestamp=data.getLongValue("end_timestamp")
        gender=data.getIntValue("gender")
        age=data.getIntValue("age")
    }

    /**
     * Leaves out avatarUrl and message.
     */
    override fun toString(): String {
        return "PartyGameBellRingAttachment(dispatchId=$dispatchId, maleUserId=$maleUserId, nickName=$nickName, gender=$gender, age=$age, endTimestamp=$endTimestamp)"
    }
}
