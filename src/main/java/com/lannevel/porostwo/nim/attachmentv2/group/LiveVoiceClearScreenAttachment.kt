/*
 * Stands for a chat room clear-screen event that carries no payload: packing yields an empty
 * object and parsing reads nothing.
 */
package com.lannevel.porostwo.nim.attachmentv2.group

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

/**
 * 聊天室清屏功能
 */
class LiveVoiceClearScreenAttachment(override var actionCode: String, override var scene: String) :
    JQIMMsgAttachmentV2(actionCode, scene) {

    /**
     * Holds its two strings as private instance properties, so code outside ActionConstants cannot
     * read them.
     */
    class ActionConstants {
        private val roomActionKey = "room_action"

        private val clearScreenAction = "voice_room_clear_screen"
    }

    override fun packChildAttachData(): JSONObject {
        return JSONObject()
    }

    /**
     * Ignores the incoming data, because the event is fully described by its actionCode and scene.
     */
    override fun parseChildData(data: JSONObject) {
    }
}
