/*
 * Carries a family kick-out notice as a custom message attachment, with the role detail under
 * "role_detail". packData adds it to the base class's JSON, and parseData reads it back as a
 * FamilyKickOutBean.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.bean.FamilyKickOutBean
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach

/**
 * 家族成员踢出
 */
class FamilyKickOutActionAttach(action: String) : BaseAttach(action) {

    companion object {
        //踢出家族消息ID
        const val ACTION_FAMILY_KICK_OUT = "521"
    }

    var role_detail: FamilyKickOutBean? = null

    private val KEY_ROLE_DETAIL = "role_detail"

    override fun packData(): JSONObject {
        val data = super.packData()
        data[KEY_ROLE_DETAIL] = role_detail
        return data
    }

    override fun parseData(data: JSONObject) {
        // A message without the key leaves role_detail null.
        role_detail = data.getObject(KEY_ROLE_DETAIL, FamilyKickOutBean::class.java)
    }
}
