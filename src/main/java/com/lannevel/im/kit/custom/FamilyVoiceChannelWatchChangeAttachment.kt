/*
 * One class serves both watch-count codes, 622 for enter and 623 for exit, and the count travels
 * as a string under "watch_user_count_str".
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class FamilyVoiceChannelWatchChangeAttachment(action: String?) : CustomAttachment(action) {
    companion object {
        const val ACTION_FAMILY_VOICE_CHANNEL_WATCH_ENTER_CHANGE = "622"
        const val ACTION_FAMILY_VOICE_CHANNEL_WATCH_EXIT_CHANGE = "623"
    }
    private val KEY_STATUS = "watch_user_count_str"
    var count: String = ""

    override fun packData(): JSONObject {
        val data = JSONObject()
        data[KEY_STATUS] = count
        return data
    }

    override fun parseData(data: JSONObject) {
        // A missing or null entry falls back to "", so count never holds null.
        count = data.getString(KEY_STATUS) ?: ""
    }
}
