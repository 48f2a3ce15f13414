/*
 * Parses a CP invite-to-send-gift notice. Flat strings come straight from the child data, while
 * gift_info and ctx_params arrive as nested JSON text that Gson decodes into a CpUpGift and a
 * string-keyed map. Two flags test actionCode to tell the invite kinds apart.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.system

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.porostwo.bean.CpUpGift

class CpV2InviteGiftAttachment(actionCode: String, scene: String) :
    JQIMMsgAttachmentV2(actionCode, scene) {

    override var actionCode: String = actionCode
    override var scene: String = scene
    var user_id: String? = null
    var nick_name: String? = null
    var avatar_url: String? = null
    val isLanvaNoType: Boolean
        get() = actionCode == "invite_send_xin_wu_gift"
    val isCronyInviteType: Boolean
        get() = actionCode == "invite_send_crony_xinwu_gift"
    var gift_info: CpUpGift? = null
    var desc: String? = null //消息内容描述
    /**
     * Defaults to true and stays true when show_popup is absent, because getBoolean yields null
     * and the elvis operator falls back.
     */
    var showPopup = true
    var ctxParams: HashMap<String, Any>? = null // 自定义上下文参数
    /**
     * Subclassing TypeToken keeps the generic HashMap<String, Any> type at runtime so Gson can
     * build the map.
     */
    private class CtxParamsTypeToken : TypeToken<HashMap<String, Any>>()
    override fun packChildAttachData(): JSONObject {
        return JSONObject()
    }

    override fun parseChildData(data: JSONObject) {
        user_id = data.getString("user_id")
        nick_name = data.getString("nick_name")
        avatar_url = data.getString("avatar_url")
        gift_info = GsonUtils.fromJson(data.getString("gift_info"), CpUpGift::class.java)
        desc = data.getString("desc")
        ctxParams = GsonUtils.fromJson(
            data.getString("ctx_params"),
            CtxParamsTypeToken().type
        )

        showPopup = data.getBoolean("show_popup") ?: true
    }

}
