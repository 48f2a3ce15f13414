/*
 * Carries a single integer status for action 548 team status-update messages, written and read
 * under the status key. A message lacking that key parses to 0, because getIntValue returns 0 for
 * absent values.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class FamilyGameChannelStatusAttachment(action: String) : CustomAttachment(action) {
    companion object {
        const val ACTION_FAMILY_GAME_CHANNEL_TEAM_UPDATE_STATUS = "548"
    }

    private val KEY_STATUS = "status"
    var status: Int = 0

    override fun packData(): JSONObject {
        return JSONObject().apply {
            put(KEY_STATUS, status)
        }
    }

    override fun parseData(data: JSONObject) {
        data.apply {
            status = getIntValue(KEY_STATUS)
        }
    }
}
