/*
 * Marks a block or unblock message by its action alone: packData sends an empty object and
 * parseData ignores its input.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

/**
 * @description     拉黑消息
 */
class BlackMsgAttachment(action: String) : CustomAttachment(action) {

    companion object {
        const val ACTION_BLACK_MSG = "shielding"
        const val ACTION_CANCEL_BLACK_MSG  = "cancel_shielding" //取消拉黑
    }

    override fun packData(): JSONObject {
        return JSONObject()
    }

    override fun parseData(data: JSONObject) {
    }

}
