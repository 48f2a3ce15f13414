/*
 * Base for NetEase IM attachments whose wire form is an object with action_code, scene and data
 * keys. toJson builds it from actionCode, scene and the subclass payload from packChildAttachData.
 * parseAttachData reads it back, keeps the raw text in serverJson, and hands the object to
 * parseChildData for subclass fields.
 */
package com.lannevel.lib.avchat.cloud.im.pojo

import com.alibaba.fastjson.JSONObject
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

abstract class JQIMMsgAttachmentV2(
    /**
     * 接口号
     */
    open var actionCode: String = "",
    /**
     * 场景
     */
    open var scene: String = "",
) : MsgAttachment {
    /**
     * Server传过来的数据封装
     */
    var serverJson: String? = null


    /**
     * One object is reused by every toJson call; each call overwrites the same three keys.
     */
    private val jsonObject = JSONObject()

    /**
     * 用于处理各个子类的数据组装
     */
    private fun packAttachData(): JSONObject {
        jsonObject[MSG_ACTION] = actionCode
        jsonObject[MSG_SCENE] = scene
        // The payload is stored as a JSON string rather than nested, so the data value is escaped
        // text, not an object.
        jsonObject[MSG_DATA] = packChildAttachData()?.toJSONString()
        return jsonObject
    }

    protected open fun packChildAttachData(): JSONObject? = JSONObject()

    /**
     * 接收IM数据，用于解析出IM回调的实际数据
     *
     * @param attachData 实际数据
     */
    fun parseAttachData(attachData: JSONObject) {
        serverJson = attachData.toJSONString()
        // Missing keys keep their current values, which start as empty strings.
        if (attachData.containsKey(MSG_ACTION)) {
            actionCode = attachData.getString(MSG_ACTION)
        }
        if (attachData.containsKey(MSG_SCENE)) {
            scene = attachData.getString(MSG_SCENE)
        }
        parseChildData(attachData)
    }

    /**
     * 解析自己实现的方法
     *
     * @param data JSONObject
     */
    protected open fun parseChildData(data: JSONObject){

    }

    /**
     *  为导出IM相关的Json数据
     *
     * @param send boolean
     * @return String
     */
    override fun toJson(send: Boolean): String = packAttachData().toJSONString()

    companion object {
        /**
         * 开始定义IM所需要用到的字段信息
         */
        const val MSG_ACTION = "action_code"
        const val MSG_SCENE = "scene"
        const val MSG_DATA = "data"
    }
}
