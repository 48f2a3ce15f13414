/*
 * Carries two nicknames for the touch-face action, whose action code is fixed at construction
 * rather than passed in.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class CpTaskTouchFaceAttachment: CustomAttachment(ACTION_TOUCH_FACE) {

    override fun packData(): JSONObject {
        return JSONObject().apply {
            put(KEY_FROM, fromName)
            put(KEY_TO, toName)
        }
    }

    /**
     * data is non-null here, and a missing key leaves the matching name null.
     */
    override fun parseData(data: JSONObject) {
        fromName = data.getString(KEY_FROM)
        toName = data.getString(KEY_TO)
    }

    companion object {
        const val ACTION_TOUCH_FACE = "581"
        private const val KEY_FROM = "male_nick_name"
        private const val KEY_TO = "female_nick_name"
    }

    /**
     * The setters are private, so the names change only through parseData.
     */
    var fromName: String? = null
        private set
    var toName: String? = null
        private set
}
