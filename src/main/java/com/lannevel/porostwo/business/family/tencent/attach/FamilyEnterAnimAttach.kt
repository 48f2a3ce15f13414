/*
 * Holds the message for action "519". parseData lets the base class parse first, then maps the
 * nested send_detail object into a FamilyEnterAnimBean, which stays null when the key is absent.
 * packData returns the base result unchanged, so send_detail is not written out.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.bean.FamilyEnterAnimBean
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach
import org.json.JSONException

class FamilyEnterAnimAttach(action: String) : BaseAttach(action) {

    companion object {
        const val ACTION_FAMILY_ENTER_ANIM = "519"
    }

    private val KEY_SEND_DETAIL = "send_detail"

    var send_detail:FamilyEnterAnimBean? = null

    override fun packData(): JSONObject {
        return super.packData()
    }

    @Throws(JSONException::class)
    override fun parseData(data: JSONObject) {
        super.parseData(data)
        send_detail = data.getObject(KEY_SEND_DETAIL, FamilyEnterAnimBean::class.java)
    }
}
