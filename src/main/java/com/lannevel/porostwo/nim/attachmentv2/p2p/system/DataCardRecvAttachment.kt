/*
 * Receives a data card pointing to a room. parseChildData copies room_id, im_room_id, desc,
 * room_cover and member_num_desc into nullable strings, with null for any missing key. Packing
 * returns an empty object, so this class writes none of these fields.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.system

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

class DataCardRecvAttachment(actionCode: String, scene: String) :
    JQIMMsgAttachmentV2(actionCode, scene) {

    override var actionCode: String = actionCode
    override var scene: String = scene
    var roomId: String? = null
    var imRoomId: String? = null
    var desc: String? = null
    var roomCover: String? = null
    var memberNumDesc: String? = null

    override fun packChildAttachData(): JSONObject = JSONObject()

    override fun parseChildData(data: JSONObject) {
        this.roomId = data.getString("room_id")
        this.imRoomId = data.getString("im_room_id")
        this.desc = data.getString("desc")
        this.roomCover = data.getString("room_cover")
        this.memberNumDesc = data.getString("member_num_desc")
    }

}
