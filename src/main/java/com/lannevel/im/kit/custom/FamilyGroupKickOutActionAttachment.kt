/*
 * Carries the role details of a family group kick-out (action 524): parseData reads the
 * role_detail object into a FamilyKickOutBean through fastjson, and packData puts that same bean
 * back under the same key without converting it.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.bean.FamilyKickOutBean

/**
 *  家族IM群 踢出群
 *  */
class FamilyGroupKickOutActionAttachment(action: String?) : CustomAttachment(action) {

    private val KEY_ROLE_DETAIL = "role_detail"

    var role_detail: FamilyKickOutBean? = null

    companion object {
        const val ACTION_FAMILY_GROUP_KICK_OUT = "524"
    }

    override fun parseData(data: JSONObject) {
        this.role_detail = data.getObject(KEY_ROLE_DETAIL, FamilyKickOutBean::class.java)
    }

    override fun packData(): JSONObject {
        val data = JSONObject()
        data[KEY_ROLE_DETAIL] = role_detail
        return data
    }

}
