/*
 * Base class for custom IM message attachments that carry an action code, an optional type and a
 * "msg_ext" object. packData builds a JSON body with "action" and, when type is non-empty, a
 * "KEY_TYPE" entry; toJson wraps that body through packIMData. parseData reads action and msg_ext
 * back and keeps the raw JSON text. Subclasses set their action code in init and extend packData
 * and parseData with their own fields.
 */
package com.lannevel.porostwo.business.live.tencent.attach

import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachment
import com.lannevel.porostwo.business.live.tencent.bean.MsgExt
import org.json.JSONException

/**
 * 腾讯侧自定义消息 attach 基类。
 */
open class BaseAttach : JQIMMsgAttachment {

    companion object {
        /**
         * 业务消息外层：
         * {
         *      "msg_ext": {
         *      },
         *      "action": "..."
         * }
         */
        const val KEY_MSG_EXT = "msg_ext"
    }

    var action: String? = null

    val type: String?

    var msgExt: MsgExt? = null

    constructor(action: String? = null, type: String? = null) : super() {
        this.action = action
        this.type = type
    }

    /**
     * 服务端下发的原始 JSON。
     */
    private var srcJsonFroDebug: String? = null

    fun getCustomAttachmentAction(): String? {
        return action
    }

    override fun packData(): JSONObject {
        val data = super.packData()
        if (!TextUtils.isEmpty(type)) {
            data["KEY_TYPE"] = type
        }
        data["action"] = action
        return data
    }

    /**
     * When the "msg_ext" or "action" key is absent, the existing msgExt or action is left
     * unchanged.
     */
    @Throws(JSONException::class)
    open fun parseData(data: JSONObject) {
        srcJsonFroDebug = data.toJSONString()
        if (data.containsKey(KEY_MSG_EXT)) {
            this.msgExt = data.getObject(KEY_MSG_EXT, MsgExt::class.java)
        }
        if (data.containsKey("action")) {
            action = data.getString("action")
        }
    }

    /**
     * The packIMData overload that takes a type is used only when type is non-empty.
     */
    override fun toJson(send: Boolean): String {
        return if (TextUtils.isEmpty(type)) {
            this.packIMData(action, packData())
        } else {
            this.packIMData(action, type, packData())
        }
    }

    fun toSrcJsonFromServer(): String? {
        return srcJsonFroDebug
    }
}
