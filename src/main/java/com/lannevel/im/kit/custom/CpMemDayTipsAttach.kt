/*
 * Holds an anniversary invitation's type, message kind, icon, text, button label and timestamp,
 * packing them into a fastjson object and restoring them under the same companion keys.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class CpMemDayTipsAttach(action: String) : CustomAttachment(action) {
    var annType: String?  = null
    var msgType: Int = 0
    var iconUrl: String? = null
    var content: String? = null
    var buttonTitle: String? = null
    var timestamp: Long = 0

    override fun packData(): JSONObject {
        return JSONObject().apply {
            put(ANNIVERSARY_TYPE, annType)
            put(MSG_TYPE, msgType)
            put(ICON_URL, iconUrl)
            put(CONTENT, content)
            put(BUTTON_TITLE, buttonTitle)
            put(TIMESTAMP, timestamp)
        }
    }

    override fun parseData(data: JSONObject?) {
        annType = data?.getString(ANNIVERSARY_TYPE)
        // getIntValue already gives 0 for a missing key, and the elvis covers null data, so
        // msgType is 0 in both cases.
        msgType = data?.getIntValue(MSG_TYPE) ?: 0
        iconUrl = data?.getString(ICON_URL)
        content = data?.getString(CONTENT)
        buttonTitle = data?.getString(BUTTON_TITLE)
        // getLong returns a boxed value that is null when the key is absent, so the elvis turns a
        // missing ts or null data into 0.
        timestamp  = data?.getLong(TIMESTAMP) ?: 0
    }

    companion object {
        const val ANNIVERSARY_TYPE = "anniversary_type"
        const val MSG_TYPE = "msg_type"
        const val ICON_URL = "icon_url"
        const val CONTENT = "content"
        const val BUTTON_TITLE = "button_title"
        /**
         * The timestamp travels under the short key ts, not under the property name.
         */
        const val TIMESTAMP = "ts"

        const val ACTION_CP_ANNIVERSARY_INVITE_MSG = "CP_ANNIVERSARY_INVITE_MSG"
    }
}
