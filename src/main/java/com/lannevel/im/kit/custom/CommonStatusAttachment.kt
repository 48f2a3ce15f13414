/*
 * Open base attachment that reads an optional integer status and string msg_id from incoming data;
 * it overrides only parseData.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

open class CommonStatusAttachment : CustomAttachment {
    var status: Int? = null
    var msgId: String? = null

    constructor(action: String?) : super(action)
    constructor(action: String, type: String) : super(action, type)

    /**
     * If data is null or a key is absent, the field keeps its current value, which is null on a
     * fresh instance.
     */
    override fun parseData(data: JSONObject?) {
        if (data?.containsKey("status") == true) {
            status = data.getInteger("status")
        }
        if (data?.containsKey("msg_id") == true) {
            msgId = data.getString("msg_id")
        }
    }
}
