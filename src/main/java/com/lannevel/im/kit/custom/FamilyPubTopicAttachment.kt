/*
 * Parses the topic-bubble actions (11000, 5524 and 11002), keeping the raw payload text in
 * messageStr and reading topic_tab from it.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

/**
 *  家族IM泡泡
 *  */
class FamilyPubTopicAttachment(action: String?) :
    CustomAttachment(action) {

    companion object {
        const val ACTION_FAMILY_BUB_END_TOPIC = "11000"
        const val ACTION_FAMILY_BUB_UPDATE_TOPIC_LIST = "5524"
        const val ACTION_FAMILY_BUB_SWITCH_TOPIC_TAB = "11002"
    }

    var topic_tab: String? = null
    var messageStr: String? = null

    override fun parseData(data: JSONObject) {
        this.messageStr = data.toString()
        this.topic_tab = data.getString("topic_tab")
        // Falls back to the nested KEY_DATA object only when there is no top-level topic_tab; for
        // example, {"KEY_DATA":{"topic_tab":"a"}} yields "a".
        if (data.getJSONObject("KEY_DATA") != null && topic_tab == null) {
            this.topic_tab = data.getJSONObject("KEY_DATA").getString("topic_tab")
        }
    }

    override fun packData(): JSONObject {
        val data = JSONObject()
        // Only topic_tab is written back, so messageStr is not part of the packed payload.
        data["topic_tab"] = topic_tab
        return data
    }

}
