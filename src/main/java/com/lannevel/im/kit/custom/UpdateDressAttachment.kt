/*
 * Carries no payload: packData returns an empty object and parseData ignores its input.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

/**
 * 更新形象
 */
open class UpdateDressAttachment(action: String) : CustomAttachment(action) {

    override fun packData(): JSONObject {
        return JSONObject()
    }

    override fun parseData(data: JSONObject) {

    }

}
