/*
 * Carries a chat attachment with action code 581 whose payload is two nicknames. packData writes
 * them under fixed JSON keys, and parseData reads them back from the same keys, so the keys in
 * both methods must change together.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import com.alibaba.fastjson.JSONObject
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach

class CpTaskTouchFaceAttach : BaseAttach(ACTION_TOUCH_FACE) {
    var fromName: String? = null
        private set
    var toName: String? = null
        private set

    companion object {
        const val ACTION_TOUCH_FACE = "581"//捏脸成功自定义消息
        private const val KEY_FROM = "male_nick_name"
        private const val KEY_TO = "female_nick_name"
    }

    override fun packData(): JSONObject {
        val json = JSONObject()
        json[KEY_FROM] = fromName
        json[KEY_TO] = toName
        return json
    }

    /**
     * Only these two keys are read, and a missing key leaves its field null.
     */
    override fun parseData(data: JSONObject) {
        fromName = data.getString(KEY_FROM)
        toName = data.getString(KEY_TO)
    }
}
