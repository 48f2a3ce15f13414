/*
 * Receives a CP gift invite carrying the sender's id, nickname and avatar, a gift object, a
 * description and scene parameters. parseChildData reads the plain fields with fastjson and
 * converts the nested gift_info and ctx_params strings with Gson. packChildAttachData returns an
 * empty object, so nothing is written back out when the attachment is packed.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.system

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.GsonUtils
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.porostwo.bean.CpUpGift
import com.lannevel.porostwo.bean.GiftSceneParams

class CpGiftInviteAttachment(override var actionCode: String, override var scene: String) :
    JQIMMsgAttachmentV2(actionCode, scene) {

    var user_id: String? = null
    var nick_name: String? = null
    var avatar_url: String? = null

    var gift_info: CpUpGift? = null
    var desc: String? = null
    var ctx_params: GiftSceneParams? = null

    var showPopup: Boolean = true

    override fun packChildAttachData(): JSONObject {
        return JSONObject()
    }

    override fun parseChildData(data: JSONObject) {
        user_id = data.getString("user_id")
        nick_name = data.getString("nick_name")
        avatar_url = data.getString("avatar_url")

        // The gift is taken as a JSON string and deserialized into CpUpGift through GsonUtils,
        // instead of being read as a nested fastjson object.
        gift_info = GsonUtils.fromJson(data.getString("gift_info"), CpUpGift::class.java)
        desc = data.getString("desc")
        ctx_params = GsonUtils.fromJson(data.getString("ctx_params"), GiftSceneParams::class.java)
        // A missing show_popup key keeps the popup visible; only an explicit false hides it.
        showPopup = data.getBoolean("show_popup") ?: true
    }

}
