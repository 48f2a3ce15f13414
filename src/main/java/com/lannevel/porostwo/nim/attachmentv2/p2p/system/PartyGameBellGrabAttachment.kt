/*
 * Holds a party-game bell-grab notice with the host, room and user profile details.
 * packChildAttachData writes each field under a snake_case key and parseChildData reads the same
 * keys back, so a new field has to be added to both methods.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.system

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

class PartyGameBellGrabAttachment(override var actionCode: String, override var scene: String) : JQIMMsgAttachmentV2(actionCode, scene) {

    var dispatchId: String?=null
    var hostUserId: String?=null
    var avatarUrl: String?=null
    var nickName: String?=null
    var message: String?=null
    var roomId: String?=null
    var imRoomId: String?=null
    var gender:Int=0
    var age:Int=0
    var isForceMic:Boolean=false

    override fun packChildAttachData(): JSONObject {
        val data = JSONObject()
        data.put("dispatch_id", dispatchId)
        data.put("host_user_id", hostUserId)
        data.put("avatar_url", avatarUrl)
        data.put("nick_name", nickName)
        data.put("message", message)
        data.put("room_id", roomId)
        data.put("im_room_id", imRoomId)
        data.put("gender", gender)
        data.put("age", age)
        data.put("is_force_mic", isForceMic)
        return data
    }

    /**
     * A missing key gives a null string, 0 for gender and age, and false for is_force_mic.
     */
    override fun parseChildData(data: JSONObject) {
        dispatchId=data.getString("dispatch_id")
        hostUserId=data.getString("host_user_id")
        avatarUrl=data.getString("avatar_url")
        nickName=data.getString("nick_name")
        message=data.getString("message")
        roomId=data.getString("room_id")
        imRoomId=data.getString("im_room_id")
        gender=data.getIntValue("gender")
        age=data.getIntValue("age")
        isForceMic=(data.getBooleanValue("is_force_mic"))
    }

    /**
     * Leaves out avatarUrl, message and imRoomId, so logs show only identity, age, room and the
     * mic flag.
     */
    override fun toString(): String {
        return "PartyGameBellGrabAttachment(dispatchId=$dispatchId, hostUserId=$hostUserId, nickName=$nickName, gender=$gender, age=$age, roomId=$roomId, isForceMic=$isForceMic)"
    }
}
