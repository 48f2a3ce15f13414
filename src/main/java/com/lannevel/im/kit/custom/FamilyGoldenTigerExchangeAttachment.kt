/*
 * Carries one text under the "title" key, and packData and parseData mirror each other. A missing
 * key parses to null, and packData then stores a null entry.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class FamilyGoldenTigerExchangeAttachment(action: String?) : CustomAttachment(action) {

    private val KEY_TITLE_ID = "title"
    var title: String? = null

    override fun packData(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject[KEY_TITLE_ID] = title
        return jsonObject
    }

    override fun parseData(data: JSONObject) {
        title = data.getString(KEY_TITLE_ID)
    }

    companion object {
        const val ACTION_FAMILY_GOLDEN_TIGER_EXCHANGE = "611"
    }
}
