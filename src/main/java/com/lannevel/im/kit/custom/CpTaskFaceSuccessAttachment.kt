/*
 * Signals face-task success through its action alone: packData returns an empty object and
 * parseData reads nothing.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class CpTaskFaceSuccessAttachment(action: String) : CustomAttachment(action) {
    override fun packData(): JSONObject {
        return JSONObject()
    }

    override fun parseData(data: JSONObject?) {

    }

    companion object {
        const val ACTION_CP_TASK_FACE_SUCCESS = "cp_paste_success"
    }
}
