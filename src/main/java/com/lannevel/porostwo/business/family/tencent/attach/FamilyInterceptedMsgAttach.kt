/*
 * Carries the action "509" message as two strings, content and show_uid. packData builds a fresh
 * object with just these keys, and parseData reads them back (null when absent); neither method
 * goes through the base class.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import com.alibaba.fastjson.JSONObject
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach

/**
 * 拦截消息
 * */
class FamilyInterceptedMsgAttach(action:String):BaseAttach(action) {

    companion object {
        const val ACTION_FAMILY_INTERCEPTED_MSG = "509"
    }


    private val KEY_CONTENT = "content"
    private val KEY_SHOW_UID = "show_uid"

    var content:String? = null
    var showUid:String? = null

    override fun packData(): JSONObject {
        val json = JSONObject()
        json[KEY_CONTENT] = content
        json[KEY_SHOW_UID] = showUid
        return json
    }

    override fun parseData(data: JSONObject) {
        content = data.getString(KEY_CONTENT)
        showUid = data.getString(KEY_SHOW_UID)
    }
}
