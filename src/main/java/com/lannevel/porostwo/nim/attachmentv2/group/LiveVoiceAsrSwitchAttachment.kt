/*
 * Signals a speech-to-text switch in a voice room. The start or stop decision comes from the
 * constructor's actionCode through isStartAsr, not from the payload. The payload only carries the
 * triggering user and a mic action, which are packed and parsed under matching keys.
 */
package com.lannevel.porostwo.nim.attachmentv2.group

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.annotation.JSONField
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

/**
 * 语音转文字开启关闭
 */
class LiveVoiceAsrSwitchAttachment(override var actionCode: String, override var scene: String) :
    JQIMMsgAttachmentV2(actionCode, scene) {

    /**
     * 触发的用户
     */
    @JSONField(name = "trigger_user_id")
    var triggerUserId:String? = null

    @JSONField(name = "mic_action")
    var micAction:String? = null

    /**
     * Compares actionCode exactly with "start_asr". Any other code, including a differently cased
     * one, returns false and is treated as not starting.
     */
    fun isStartAsr():Boolean {
        return actionCode == "start_asr"
    }

    override fun packChildAttachData(): JSONObject {
        val data = JSONObject()
        data.put("trigger_user_id", triggerUserId)
        data.put("mic_action", micAction)
        return data
    }

    /**
     * Missing keys set both fields to null, so a reused instance does not keep the previous
     * trigger user.
     */
    override fun parseChildData(data: JSONObject) {
        triggerUserId = data.getString("trigger_user_id")
        micAction = data.getString("mic_action")
    }

}
