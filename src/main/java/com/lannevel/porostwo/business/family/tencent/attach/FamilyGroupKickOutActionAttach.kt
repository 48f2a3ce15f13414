/*
 * Wraps the action "524" message around one nested role_detail object. packData adds it to
 * whatever super.packData() returns, while parseData maps it back into a FamilyKickOutBean without
 * calling super.parseData.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.bean.FamilyKickOutBean
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach

class FamilyGroupKickOutActionAttach(action:String) : BaseAttach(action) {

    companion object {
        const val ACTION_FAMILY_GROUP_KICK_OUT = "524"
    }

    private val KEY_ROLE_DETAIL = "role_detail"

    var role_detail: FamilyKickOutBean? = null

    override fun packData(): JSONObject {
        val json = super.packData()
        json[KEY_ROLE_DETAIL] = role_detail
        return json
    }

    override fun parseData(data: JSONObject) {
        role_detail = data.getObject(KEY_ROLE_DETAIL, FamilyKickOutBean::class.java)
    }
}
