/*
 * Carries a game-competition pop-up message parsed from server JSON. The pop_type value selects
 * how the message is shown and is compared with the two constants in the companion object.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.system

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

class GameCompetitionMsgAttachment(override var actionCode: String, override var scene: String) : JQIMMsgAttachmentV2(actionCode, scene) {

    var msg: String? = null
    var popType: Int? = null            //弹窗类型
    var repeat: Int? = null             //重复计数
    var msgHtml: String? = null
    var avatar: String? = null          //头像地址

    /**
     * Packing yields an empty object, so these fields only travel inbound.
     */
    override fun packChildAttachData(): JSONObject {
        return JSONObject()
    }

    override fun parseChildData(data: JSONObject) {
        msg = data.getString("msg")
        // A missing pop_type or repeat becomes 0 through getIntValue, which matches neither
        // DIALOG_TYPE_NORMAL (1) nor DIALOG_TYPE_TOP_BANNER (2).
        popType = data.getIntValue("pop_type")
        repeat = data.getIntValue("repeat")
        msgHtml = data.getString("msg_html")
        avatar = data.getString("avatar")
    }

    companion object {
        /**
         * 普通弹窗
         */
        const val DIALOG_TYPE_NORMAL = 1

        /**
         * 顶部文案显示
         */
        const val DIALOG_TYPE_TOP_BANNER = 2
    }
}
