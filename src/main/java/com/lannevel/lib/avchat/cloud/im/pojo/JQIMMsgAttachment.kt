/*
 * Base for custom NetEase IM attachments that use fastjson objects. Subclasses override packData,
 * which the public packIMData() returns, while the protected overloads wrap a payload in an
 * envelope string. Subclasses must supply MsgAttachment.toJson, which this class does not
 * implement.
 */
package com.lannevel.lib.avchat.cloud.im.pojo

import com.alibaba.fastjson.JSONObject
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

abstract class JQIMMsgAttachment : MsgAttachment{
    /**
     * 业务附加字段，用于和服务器透传
     */
    var remoteExt: String? = null

    protected open fun packData(): JSONObject {
        return JSONObject()
    }

    /**
     * For example, action "join" gives {"action":"join","KEY_DATA":{...}}, with the data nested as
     * an object.
     */
    protected fun packIMData(action: String?, data: JSONObject): String {
        val json = JSONObject()
        json[MSG_ACTION] = action
        json[MSG_DATA] = data
        return json.toJSONString()
    }

    protected fun packIMData(action: String?, type: String?, data: JSONObject): String {
        val json = JSONObject()
        json[MSG_TYPE] = type
        json[MSG_ACTION] = action
        json[MSG_DATA] = data
        return json.toJSONString()
    }

    fun packIMData(): JSONObject {
        return packData()
    }

    /**
     * Without an MSG_EXT key, remoteExt keeps its value; overrides should call super to read it.
     */
    open fun parseIMData(data: JSONObject) {

        if (data.containsKey(MSG_EXT)) {
            remoteExt = data.getString(MSG_EXT)
        }
    }

    companion object {
        /**
         * 开始定义IM所需要用到的字段信息
         */
        const val MSG_TYPE = "KEY_TYPE"
        const val MSG_ACTION = "action"
        const val MSG_DATA = "KEY_DATA"
        const val MSG_EXT = "MSG_EXT"
    }
}
