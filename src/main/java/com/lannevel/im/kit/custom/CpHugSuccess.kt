/*
 * Marks a hug-success event by its action alone: it packs an empty object and ignores any payload.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class CpHugSuccess(action: String) : CustomAttachment(action) {
    override fun packData(): JSONObject {
        return JSONObject()
    }

    override fun parseData(data: JSONObject?) {

    }

    companion object {
        const val ACTION_CP_HUG_SUCCESS = "cp_hug_success"
    }
}
