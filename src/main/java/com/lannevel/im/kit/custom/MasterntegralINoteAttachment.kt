/*
 * Wraps a command and message pair under a fixed action and type. The two-argument constructor
 * fills it for sending, and parseData fills it from a received payload.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

/**
 * @param command 平台下发命令
 * @param msg 消息内容
 */
class MasterntegralINoteAttachment() : CustomAttachment("VOICE_CHANNEL_ACTION", "P2P_SYSTEM") {
    var command: String? = null
    var msg: String? = null

    constructor(command: String?, msg: String?) : this() {
        this.command = command
        this.msg = msg
    }

    override fun parseData(data: JSONObject) {
        command = data.getString("command")
        // The property msg is stored under the key message both here and in packData, so reading
        // and writing use the same key.
        msg = data.getString("message") // 主播积分积分小记
    }

    override fun packData(): JSONObject {
        val data = JSONObject()
        data["command"] = command
        data["message"] = msg
        return data
    }


}
