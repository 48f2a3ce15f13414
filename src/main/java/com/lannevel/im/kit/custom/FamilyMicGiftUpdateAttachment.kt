/*
 * Signals a mic gift update (action 626) by its action alone: parseData ignores the payload and
 * packData returns an empty object.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

/**
 *  家族IM推送
 *  */
class FamilyMicGiftUpdateAttachment(action: String?) : CustomAttachment(action) {

    companion object {
        const val ACTION_MIC_GIFT_UPDATE = "626"
    }

    override fun parseData(data: JSONObject) {

    }

    override fun packData(): JSONObject {
        val jsonObject = JSONObject()
        return jsonObject
    }

}
